package ru.ralvitor.rtcore.usb

import O1.c_2

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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
import kotlinx.coroutines.withContext

import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat

class UsbDeviceManagerImpl(
    context: Context,
    private val usbManager: UsbManager,
    private val listener: UsbDeviceManager.Listener,
    private val mainScope: CoroutineScope,
) : UsbDeviceManager {
    private val broadcastReceiver: BroadcastReceiver
    private val permissionIntent: Intent
    private val pendingPermissionRequests = LinkedBlockingQueue<PendingPermissionRequest>()
    /**
     * The queue worker blocks its thread in take(), so it gets its own single thread. Requests are
     * therefore handled strictly one at a time.
     */
    private val requestPermissionsDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private var requestPermissionsJob: Job? = null

    /**
     * Capacity 1 lets the receiver signal without blocking. A second signal before the worker
     * consumes the first fails and is only logged.
     */
    private val usbPermissionCompleted = Channel<Unit>(1)

    init {
        val applicationContext = context.applicationContext
        // Setting the package keeps the permission broadcast inside this app.
        permissionIntent = Intent(ACTION_USB_PERMISSION).setPackage(applicationContext.packageName)
        broadcastReceiver = registerBroadcastReceiver(applicationContext)

        // The receiver is registered before the worker starts, so every permission result can
        // release the worker's receive().
        requestPermissionsJob = launchRequestPermissionsJob()

        // Get devices that may be already attached
        usbManager.deviceList.values.filter(::hasSmartCardInterface).forEach {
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
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, permissionIntent, PERMISSION_REQUEST_FLAGS)
        pendingPermissionRequests.add(PendingPermissionRequest(pendingIntent, device))
    }

    private fun launchRequestPermissionsJob() =
        mainScope.launch(requestPermissionsDispatcher) {
            while (isActive) {
                // This blocks until a request is queued. Requests for devices already attached and
                // newly attached share the same queue.
                val (pendingIntent, device) = pendingPermissionRequests.take()

                Logger.d(UsbDeviceManager::class.simpleName) {
                    "Requesting usb permission for device ${device.deviceName}"
                }
                // requestPermission is called on the main thread.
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
                    Logger.d(UsbDeviceManager::class.simpleName) { "onReceive($intent)" }

                    val action = intent.action
                    val device = intent.getParcelableExtraCompat(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)

                    // Broadcasts without a device, or for devices lacking a smart card interface,
                    // are ignored.
                    if (device == null || !hasSmartCardInterface(device)) return

                    when (action) {
                        ACTION_USB_PERMISSION -> {
                            // Completion is signalled whether permission was granted or denied, so
                            // the queue always advances.
                            val result = usbPermissionCompleted.trySend(Unit)
                            result.onFailure {
                                Logger.e(UsbDeviceManager::class.simpleName) {
                                    "Failed to send permission request completion event due to unexpected state, result: $result"
                                }
                            }
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                attachDevice(device)
                            }
                        }
                        UsbManager.ACTION_USB_DEVICE_ATTACHED ->
                            enqueuePermissionRequest(context, device)
                        UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                            // Queued requests for a detached device are dropped, so permission is
                            // never requested for a device that is gone.
                            pendingPermissionRequests.removeIf {
                                it.usbDevice == device
                            }
                            detachDevice(device)
                        }
                    }
                }
            }
        c_2.e(context, broadcastReceiver, INTENT_FILTER)

        return broadcastReceiver
    }

    private fun unregisterBroadcastReceiver(context: Context) {
        context.unregisterReceiver(broadcastReceiver)
    }

    override fun close(context: Context) {
        val applicationContext = context.applicationContext

        unregisterBroadcastReceiver(applicationContext)
        // Every attached device is reported as detached, including devices that never got
        // permission.
        usbManager.deviceList.values.forEach { device -> detachDevice(device) }

        pendingPermissionRequests.clear()
        requestPermissionsJob?.cancel()
        requestPermissionsJob = null

        // Closing the dispatcher releases its thread. Cancelling the channel ends any pending
        // receive().
        requestPermissionsDispatcher.close()
        usbPermissionCompleted.cancel()
    }
}
