/*
 * Sets up an SPI device in two passes. Fixed initial bus settings let a temporary transmitter read
 * the CIP. The delay and frequency are then reset from the CIP, and one transport is built with
 * its timeouts. Each openTransmitter call wraps that transport with the CIP's IFSC.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.spi.device.SpiPhysicalTransport
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice

class SpiPhysicalReader(spiDevice: SpiDevice) : PhysicalReader {

    private val spiTransport: SpiPhysicalTransport
    private val ifsc: Int

    init {
        spiDevice.apply {
            setBitJustification(0)
            setMode(0)
            setBitsPerWord(8)
            setDelay(200)
            setFrequency(1_000_000)
        }
        // Reads the CIP with default settings, then reconfigures the device with its parameters
        val cip = SpiTransmitter(SpiPhysicalTransport(spiDevice), TpduT1Ex.DEFAULT_IFSC).use { it.readCip() }
        Logger.d { "CIP was read successfully: $cip" }
        spiDevice.apply {
            setDelay(cip.physicalLayerParams.segtMicros)
            setFrequency(cip.physicalLayerParams.mcfKHz * 1000)
        }
        // The first timeout is 100 times the CIP multiplier, so a multiplier of 3 gives 300.
        spiTransport = SpiPhysicalTransport(
            spiDevice,
            100L * cip.physicalLayerParams.mpotMultiplier,
            cip.dataLayerParams.bwtMillis
        )
        ifsc = cip.dataLayerParams.ifsc
    }

    override fun openTransmitter(): SpiTransmitter {
        return SpiTransmitter(spiTransport, ifsc)
    }
}
