/*
 * Declares the contract for an SPI device manager and its found/lost listener, and a Context
 * property that returns the SPI system service only when the service exists and the USE_SPI
 * permission is granted.
 */
package ru.ralvitor.rtcore.spi.device

import android.content.Context
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.hasPermission
import ru.ralvitor.spi.SpiDevice
import ru.ralvitor.spi.SpiManager

private const val SPI_PERMISSION = "android.permission.USE_SPI"
const val SPI_SYSTEM_SERVICE = "spi"

/**
 * Finds the SPI devices of the vendor service and reports them to its listener; closing loses them.
 */
interface SpiDeviceManager : ContextCloseable {
    interface Listener {
        fun onSpiDeviceFound(spiDevice: SpiDevice)

        fun onSpiDeviceLost(spiDevice: SpiDevice)
    }
}

/**
 * Returns null after logging a warning if either check fails, so callers must treat SPI as
 * optional; the service lookup runs before the permission check.
 */
val Context.spiManager: SpiManager?
    get() {
        val spiManager = getSystemService(SPI_SYSTEM_SERVICE)
            ?: return null.also {
                Logger.w(SpiDeviceManager::class.simpleName) {
                    "Ralvitor will not be reachable via SPI: SPI system service not found"
                }
            }
        if (!hasPermission(SPI_PERMISSION))
            return null.also {
                Logger.w(SpiDeviceManager::class.simpleName) {
                    "Ralvitor will not be reachable via SPI: $SPI_PERMISSION is not granted"
                }
            }
        // Throws ClassCastException if the object registered under the service name is not a
        // SpiManager.
        @Suppress("UNCHECKED_CAST")
        return spiManager as SpiManager
    }
