/*
 * The contract combines a subscription to USB broadcasts, a function applied to the current device
 * list, and a per-device permission trigger. Through ContextCloseable, the manager is also closed
 * with its context.
 */
package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbDevice

import ru.ralvitor.rtcore.utils.ContextCloseable

/**
 * Watches USB smart card devices: asks permission for each one attached and reports those it may
 * use to its listener.
 */
internal interface UsbDeviceManager : ContextCloseable {
    interface Listener {
        fun onDeviceAttached(device: UsbDevice)
        fun onDeviceDetached(device: UsbDevice)
    }

    fun subscribeOnUsbConnection(subscriber: UsbDeviceSubscriber)

    fun <T> getDeviceListInfo(f: (List<UsbDevice>) -> T): T?

    fun triggerPermissionRequest(device: UsbDevice)
}
