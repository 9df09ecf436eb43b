/*
 * Presents one SPI device as a PC/SC reader. Construction builds an SpiPhysicalReader, which
 * already exchanges data with the device during its own setup, and then calls insertCard, so any
 * failure surfaces from the constructor.
 */
package ru.ralvitor.rtcore.spi

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException
import ru.ralvitor.rtcore.exception.pcsc.NfcException
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException
import ru.ralvitor.rtcore.reader.AbstractPcscReader
import ru.ralvitor.spi.SpiDevice

class SpiPcscReader @Throws(
    InternalErrorException::class,
    InvalidHandleException::class,
    NfcException::class,
    ReaderUnavailableException::class
) constructor(
    val spiDevice: SpiDevice
) : AbstractPcscReader<SpiPhysicalReader>() {

    init {
        injectPhysicalReader(SpiPhysicalReader(spiDevice))
        insertCard()
    }

    override fun getReaderNamePrefix() = "Aktiv Ralvitor ECP SPI"
}
