/*
 * Discovers SPI devices once, when the object is constructed, and tears them all down on close. A
 * background job opens each device name reported by the SPI manager, skips any that fail to open,
 * then records and announces each opened device. close() waits for that job to finish, then closes
 * each recorded device, reports it lost and empties the set.
 */
package ru.ralvitor.rtcore.spi.device

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice
import ru.ralvitor.spi.SpiManager

class SpiDeviceManagerImpl(
    private val spiManager: SpiManager,
    private val listener: SpiDeviceManager.Listener,
    mainScope: CoroutineScope
) : SpiDeviceManager {
    /**
     * Read and changed only on Dispatchers.Main, in discovery and in close, so this plain set is
     * never touched by two threads at once.
     */
    private val spiDevices = mutableSetOf<SpiDevice>()

    /**
     * Starts at construction on an IO thread, because listing and opening devices block.
     */
    private val initDevicesJob: Job = mainScope.launch(Dispatchers.IO) {
        val deviceNames = spiManager.ralvitorDevices
        if (deviceNames.isEmpty()) {
            Logger.d(SpiDeviceManagerImpl::class.simpleName) { "SPI Rutokens not found" }
        } else {
            Logger.d(SpiDeviceManagerImpl::class.simpleName) {
                "Found ${deviceNames.size} SPI Rutokens: ${deviceNames.joinToString()}"
            }
        }
        deviceNames.forEach { deviceName ->
            val spiDevice = try {
                spiManager.openSpiDevice(deviceName)
            } catch (e: IOException) {
                Logger.w(SpiDeviceManagerImpl::class.simpleName, e) { "Cannot open SPI Ralvitor $deviceName" }
                // A device that cannot be opened is logged and skipped, and the remaining names
                // are still tried.
                return@forEach
            }

            // Not cancellable, so an opened device is always added and closed by close().
            withContext(Dispatchers.Main + NonCancellable) {
                spiDevices.add(spiDevice)
                listener.onSpiDeviceFound(spiDevice)
            }
        }
    }

    override fun close(context: Context) {
        // Runs in GlobalScope, so cleanup does not depend on mainScope still being active; close()
        // returns at once and the devices are closed later.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Let device discovery finish first, so that no device is added after closing
            initDevicesJob.join()
            spiDevices.forEach { device ->
                try {
                    // The blocking close runs on IO; if it throws an IOException, the error is
                    // logged and the device is still reported lost.
                    withContext(Dispatchers.IO) { device.close() }
                } catch (e: IOException) {
                    Logger.w(SpiDeviceManagerImpl::class.simpleName, e) { "Cannot close SPI Ralvitor $device" }
                }

                listener.onSpiDeviceLost(device)
            }
            // The set is cleared after the loop rather than during it, so it is never modified
            // while being iterated.
            spiDevices.clear()
        }
    }
}
