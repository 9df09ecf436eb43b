package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat
import ru.ralvitor.shared.utility.isAndroidAtLeast

private const val ACTION_USB_PERMISSION = "ru.ralvitor.rtcore.usb.UsbDeviceManager.action.USB_PERMISSION"
/**
 * From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the system add
 * EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to the permission broadcast. Older versions get no
 * flags.
 */
private val PERMISSION_REQUEST_FLAGS = if (isAndroidAtLeast(31)) PendingIntent.FLAG_MUTABLE else 0
private val INTENT_FILTER = IntentFilter().apply {
    addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
    addAction(ACTION_USB_PERMISSION)
    addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
}

val Context.usbManager: UsbManager?
    get() = (getSystemService(Context.USB_SERVICE) as? UsbManager).also {
        if (it == null) {
            Logger.w<UsbDeviceManager> { "Ralvitor will not be reachable via USB: UsbManager not found" }
        }
    }

internal class UsbDeviceManagerImpl(globalContext: Context) : UsbDeviceManager {
    private val permissionIntent =
        PendingIntent.getBroadcast(
            globalContext,
            0,
            Intent(ACTION_USB_PERMISSION).setPackage(globalContext.packageName),
            PERMISSION_REQUEST_FLAGS
        )

    private val usbManager = globalContext.usbManager

    /**
     * Only one subscriber is held, so a later subscription replaces the earlier one.
     */
    private var subscriber: UsbDeviceSubscriber?= null

    private val usbDeviceConnectionObservable = UsbDeviceConnectionObservable(globalContext).apply {
        if (isAndroidAtLeast(33)) {
            // API 33 requires an export flag. Not exported, the receiver still gets system USB
            // broadcasts and this app's own permission broadcast.
            globalContext.registerReceiver(this, INTENT_FILTER, Context.RECEIVER_NOT_EXPORTED)
        } else {
            globalContext.registerReceiver(this, INTENT_FILTER)
        }
    }

    override fun subscribeOnUsbConnection(subscriber: UsbDeviceSubscriber) {
        this.subscriber = subscriber
    }

    override fun <T> getDeviceListInfo(f: (List<UsbDevice>) -> T): T? {
        // Returns null without calling f when UsbManager is unavailable.
        return usbManager?.let { f(it.getDeviceList().values.toList()) }
    }

    override fun triggerPermissionRequest(device: UsbDevice) {
        Logger.i { "Permission is requested for $device" }
        // Does nothing without UsbManager. The answer arrives later as an ACTION_USB_PERMISSION
        // broadcast.
        usbManager?.requestPermission(device, permissionIntent)
    }

    internal inner class UsbDeviceConnectionObservable(private val globalContext: Context)
        : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            // The device may be null. The attach and permission branches pass it on as is, while
            // detach ignores it.
            val device = intent.getParcelableExtraCompat<UsbDevice>(UsbManager.EXTRA_DEVICE)

            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    Logger.i { "USB_DEVICE_ATTACHED for $device" }

                    subscriber?.run {
                        requestPermissionSubscriber(device)
                    }
                }
                ACTION_USB_PERMISSION -> {
                    val hasUsbPermission =
                        intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)

                    Logger.i { "ACTION_USB_PERMISSION for $device: $hasUsbPermission" }

                    subscriber?.run {
                        updateUsbDeviceSubscriber(device, hasUsbPermission)
                    }
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    device?.let { subscriber?.detachUsbDeviceSubscriber(it) }

                    Logger.i { "USB_DEVICE_DETACHED for $device" }
                }
            }
        }
    }
}
