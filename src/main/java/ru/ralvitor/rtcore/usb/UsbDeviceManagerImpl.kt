/*
 * Manages USB devices for a listener by queuing permission requests and handing them to UsbManager
 * one at a time. Devices present at construction and devices from attach broadcasts go into a
 * blocking queue. A coroutine on a single-thread dispatcher takes each request, calls
 * requestPermission on the main thread, then suspends on a one-slot channel until a permission
 * broadcast signals it. Granted devices reach the listener as attached, and detach broadcasts
 * purge queued requests and notify the listener. A second receiver forwards the same broadcasts to
 * an optional subscriber, and close tears down the receivers, queue, job, dispatcher and channel.
 */
package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

import compat.registerReceiverNotExported

import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat
import ru.ralvitor.shared.utility.isAndroidAtLeast

private const val ACTION_USB_PERMISSION = "ru.ralvitor.rtcore.usb.UsbDeviceManager.action.USB_PERMISSION"
/**
 * From API 31 a PendingIntent must declare its mutability; it is mutable so the system can add the
 * device and grant extras to the broadcast.
 */
private val PERMISSION_REQUEST_FLAGS = if (isAndroidAtLeast(31)) PendingIntent.FLAG_MUTABLE else 0
/**
 * Both receivers in this file register with this filter, so each sees attach, detach and
 * permission broadcasts.
 */
private val INTENT_FILTER = IntentFilter().apply {
    addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
    addAction(ACTION_USB_PERMISSION)
    addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
}

/**
 * Yields null, after logging a warning, when the USB system service is absent or is not a
 * UsbManager.
 */
val Context.usbManager: UsbManager?
    get() = (getSystemService(Context.USB_SERVICE) as? UsbManager).also {
        if (it == null) {
            Logger.w<UsbDeviceManager> { "Ralvitor will not be reachable via USB: UsbManager not found" }
        }
    }

/**
 * Property initializers and the init block run top to bottom, so the connection receiver is
 * registered before permissionIntent and the permission worker exist.
 */
internal class UsbDeviceManagerImpl(
    context: Context,
    private val usbManager: UsbManager,
    private val listener: UsbDeviceManager.Listener,
    private val mainScope: CoroutineScope,
) : UsbDeviceManager {
    private val broadcastReceiver: BroadcastReceiver
    private val permissionIntent: Intent
    /**
     * Filled by the broadcast receiver and init, drained by the worker thread; the blocking queue
     * is what lets these threads share it.
     */
    private val pendingPermissionRequests = LinkedBlockingQueue<PendingPermissionRequest>()
    /**
     * A single thread, so at most one permission request is in flight at a time; close() shuts it
     * down.
     */
    private val requestPermissionsDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private var requestPermissionsJob: Job? = null

    /**
     * Capacity 1, so a permission broadcast can signal the worker even before the worker reaches
     * receive(); a second signal while one is still buffered makes trySend fail.
     */
    private val usbPermissionCompleted = Channel<Unit>(1)

    private val globalContext: Context = context.applicationContext

    private var subscriber: UsbDeviceSubscriber?= null

    private val usbDeviceConnectionObservable = UsbDeviceConnectionObservable(globalContext).apply {
        if (isAndroidAtLeast(33)) {
            globalContext.registerReceiver(this, INTENT_FILTER, Context.RECEIVER_NOT_EXPORTED)
        } else {
            globalContext.registerReceiver(this, INTENT_FILTER)
        }
    }

    init {
        val applicationContext = context.applicationContext
        // Must be set before the enqueue calls below, which wrap it in a PendingIntent; the
        // package makes the broadcast explicit to this app.
        permissionIntent = Intent(ACTION_USB_PERMISSION).setPackage(applicationContext.packageName)
        broadcastReceiver = registerBroadcastReceiver(applicationContext)

        // Launched before the initial enqueue, which is harmless because the worker just blocks on
        // take() until a request arrives.
        requestPermissionsJob = launchRequestPermissionsJob()

        // Get devices that may be already attached
        usbManager.deviceList.values.filter(UsbDevice::hasSmartCardInterface).forEach {
            enqueuePermissionRequest(applicationContext, it)
        }
    }

    private fun attachDevice(device: UsbDevice) {
        listener.onDeviceAttached(device)
    }

    private fun detachDevice(device: UsbDevice) {
        listener.onDeviceDetached(device)
    }

    private fun enqueuePermissionRequest(context: Context, device: UsbDevice) {
        // With request code 0 and an equal intent, every call yields the same PendingIntent, so
        // results are matched to requests only by order through the channel.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, permissionIntent, PERMISSION_REQUEST_FLAGS)
        pendingPermissionRequests.add(PendingPermissionRequest(pendingIntent, device))
    }

    private fun launchRequestPermissionsJob() =
        mainScope.launch(requestPermissionsDispatcher) {
            // Loops until cancelled, and each pass handles exactly one queued request.
            while (isActive) {
                // This blocks until a request is queued; cancelling the job interrupts the wait.
                // Requests for devices already attached and newly attached share the same queue.
                val (pendingIntent, device) = runInterruptible { pendingPermissionRequests.take() }

                Logger.d(UsbDeviceManager::class.simpleName, UsbDeviceLazyString(device, 0))
                // requestPermission is called on the main thread, then the worker suspends; the
                // next request is only taken once a permission broadcast that passes the
                // receiver's device checks arrives.
                withContext(Dispatchers.Main) {
                    usbManager.requestPermission(device, pendingIntent)
                }
                // Wait until the permission broadcast for this request is received
                usbPermissionCompleted.receive()
            }
        }

    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver {
        val broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Logger.d(UsbDeviceManager::class.simpleName, UsbBroadcastLazyString(0, intent))

                    val action = intent.action
                    val device = intent.getParcelableExtraCompat(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)

                    // Broadcasts with no device, or whose device fails hasSmartCardInterface, are
                    // dropped here, including permission results, so they never signal the worker.
                    if (device == null || !device.hasSmartCardInterface()) return

                    when (action) {
                        ACTION_USB_PERMISSION -> {
                            // Example: two permission broadcasts arrive before the worker reaches
                            // receive(); the first is buffered and the second fails and is only
                            // logged.
                            val result = usbPermissionCompleted.trySend(Unit)
                            result.onFailure {
                                Logger.e(UsbDeviceManager::class.simpleName, UsbBroadcastLazyString(1, result))
                            }
                            // A denial still signals the worker above, so it moves on to the next
                            // device; only grants reach the listener.
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                attachDevice(device)
                            }
                        }
                        UsbManager.ACTION_USB_DEVICE_ATTACHED ->
                            enqueuePermissionRequest(context, device)
                        UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                            // Drops queued requests for the unplugged device so the worker will
                            // not ask about it; a request already handed to UsbManager is not
                            // affected.
                            pendingPermissionRequests.removeIf {
                                it.usbDevice == device
                            }
                            detachDevice(device)
                        }
                    }
                }
            }
        context.registerReceiverNotExported(broadcastReceiver, INTENT_FILTER)

        return broadcastReceiver
    }

    private fun unregisterBroadcastReceiver(context: Context) {
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Receivers are unregistered first so no broadcast can enqueue or signal during teardown; then
     * the listener hears a detach for every device UsbManager still lists, whether or not it was
     * reported attached.
     */
    override fun close(context: Context) {
        val applicationContext = context.applicationContext

        unregisterBroadcastReceiver(applicationContext)
        applicationContext.unregisterReceiver(usbDeviceConnectionObservable)
        usbManager.deviceList.values.forEach { device -> detachDevice(device) }

        // Pending requests are discarded rather than processed.
        pendingPermissionRequests.clear()
        requestPermissionsJob?.cancel()
        requestPermissionsJob = null

        // Cancelling the job above ends a waiting take(), and closing the dispatcher then releases
        // its thread. Cancelling the channel ends any pending receive().
        requestPermissionsDispatcher.close()
        usbPermissionCompleted.cancel()
    }

    /**
     * Only one subscriber is kept; a later call replaces the earlier one, and the connection
     * receiver reads the current one on each broadcast.
     */
    override fun subscribeOnUsbConnection(subscriber: UsbDeviceSubscriber) {
        this.subscriber = subscriber
    }

    override fun <T> getDeviceListInfo(f: (List<UsbDevice>) -> T): T? {
        // f gets a snapshot list of UsbManager's current devices, and its result is returned as
        // is.
        return usbManager.let { f(it.getDeviceList().values.toList()) }
    }

    override fun triggerPermissionRequest(device: UsbDevice) {
        Logger.i { "Permission is requested for $device" }
        // Queued like every other request. The answer arrives later as an ACTION_USB_PERMISSION
        // broadcast.
        enqueuePermissionRequest(globalContext, device)
    }

    /**
     * Forwards the same broadcasts to the subscriber without the smart-card filter, so the device
     * passed on attach and permission events is null when the intent lacks the extra.
     */
    internal inner class UsbDeviceConnectionObservable(private val globalContext: Context)
        : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            val device = intent.getParcelableExtraCompat<UsbDevice>(UsbManager.EXTRA_DEVICE)

            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    Logger.i { "USB_DEVICE_ATTACHED for $device" }

                    // Without a subscriber, attach and permission broadcasts are only logged.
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
                    // Detach reaches the subscriber only when the intent carries a device.
                    device?.let { subscriber?.detachUsbDeviceSubscriber(it) }

                    Logger.i { "USB_DEVICE_DETACHED for $device" }
                }
            }
        }
    }
}

/**
 * Log message helpers; each only formats its argument into text.
 */
internal fun describeReceivedIntent(intent: Intent) = "onReceive($intent)"

internal fun describeCompletionFailure(result: Any) =
    "Failed to send permission request completion event due to unexpected state, result: $result"

internal fun describeDeviceRequest(device: UsbDevice) = "Requesting usb permission for device ${device.deviceName}"

/**
 * Returns whatever predicate reports for t, passing t through unchanged.
 */
internal fun testWithPredicate(t: Any?, predicate: (Any?) -> Boolean) = predicate(t)
