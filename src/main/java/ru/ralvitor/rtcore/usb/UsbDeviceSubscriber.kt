/*
 * Callback contract for USB events. The attach and permission calls may receive a null device, but
 * detach always gets one.
 */
package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbDevice

/**
 * Hears the USB broadcasts as they arrive: a device attached, a permission answer, a device
 * detached.
 */
interface UsbDeviceSubscriber {
    fun requestPermissionSubscriber(device: UsbDevice?)
    fun updateUsbDeviceSubscriber(device: UsbDevice?, hasUsbPermission: Boolean)
    fun detachUsbDeviceSubscriber(device: UsbDevice)
}
