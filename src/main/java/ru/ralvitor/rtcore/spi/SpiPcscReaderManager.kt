/*
 * Keeps the SPI PC/SC readers in step with SPI device discovery. A found device becomes a new
 * SpiPcscReader, and a lost device removes the readers built on it. Handles on these readers are
 * created through Handle.getInstance.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException
import ru.ralvitor.rtcore.exception.pcsc.NfcException
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException
import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager
import ru.ralvitor.rtcore.reader.PcscReader
import ru.ralvitor.rtcore.spi.device.SpiDeviceManager
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.spi.SpiDevice

class SpiPcscReaderManager : DefaultPcscReaderManager<SpiPcscReader>(), SpiDeviceManager.Listener {

    override fun onSpiDeviceFound(spiDevice: SpiDevice) {
        Logger.d {
            "onSpiDeviceFound: $spiDevice"
        }

        // Building the reader already talks to the device, so a failure is logged and the device
        // is left without a reader instead of the exception reaching the device manager's caller.
        try {
            addReader(SpiPcscReader(spiDevice))
        } catch (ex: Exception) {
            Logger.e(ex) {
                "Cannot add SPI reader"
            }
        }
    }

    override fun onSpiDeviceLost(spiDevice: SpiDevice) {
        Logger.d {
            "onSpiDeviceLost: $spiDevice"
        }

        removeReaders {
            // Compares devices with equals, so every reader whose device equals the lost one is
            // removed.
            it.spiDevice == spiDevice
        }
    }

    @Throws(
        InternalErrorException::class,
        InvalidHandleException::class,
        NfcException::class,
        ProtoMismatchException::class,
        ReaderUnavailableException::class,
        SharingViolationException::class,
        UnexpectedException::class,
        UnsupportedFeatureException::class
    )
    override fun open(
        allPcscReaderManager: AllPcscReaderManager,
        reader: PcscReader,
        shareMode: Handle.ShareMode,
        preferredProtocols: Int
    ): Handle {
        // Passes the caller's share mode and preferred protocols through unchanged, along with the
        // fixed value 2.
        return Handle.getInstance(allPcscReaderManager, reader, 2, shareMode, preferredProtocols)
    }
}
