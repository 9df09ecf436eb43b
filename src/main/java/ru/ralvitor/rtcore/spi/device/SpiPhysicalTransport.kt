/*
 * Performs one blocking request/response exchange with an SPI device. It writes the request, then
 * polls single bytes until the device answers with a nonzero status or time runs out. It then
 * reads a five-byte header, whose bytes 1 and 2 give the payload length, followed by the payload.
 * The returned buffer holds the status byte, header and payload, positioned at zero.
 */
package ru.ralvitor.rtcore.spi.device

import java.lang.Thread.sleep
import java.nio.ByteBuffer
import ru.ralvitor.rtcore.spi.checkSpiSendReceiveCondition
import ru.ralvitor.shared.utility.asArray
import ru.ralvitor.spi.SpiDevice

class SpiPhysicalTransport(
    private val spiDevice: SpiDevice,
    private val pollingDelayMicros: Long = DEFAULT_POLLING_DELAY_MICROS,
    private val blockWaitingTimeMillis: Int = DEFAULT_BLOCK_WAITING_TIME_MILLIS
) {
    companion object {
        private const val BLOCK_WAITING_TIME_HEADER_SIZE = 5
        private const val MAX_LENGTH = 4089
        private const val DEFAULT_POLLING_DELAY_MICROS = 1_000L
        private const val DEFAULT_BLOCK_WAITING_TIME_MILLIS = 300
    }

    /**
     * Sends one zero byte per transfer and returns the first nonzero byte read back; it fails
     * through checkSpiSendReceiveCondition once elapsed time exceeds timeout, and throws
     * InterruptedException if the thread is interrupted.
     */
    private fun poll(timeout: Int): Byte {
        val writeArray = ByteArray(1)
        val readArray = ByteArray(writeArray.size)
        val startTime = System.currentTimeMillis()
        while (!Thread.currentThread().isInterrupted) {
            spiDevice.transfer(writeArray, readArray, readArray.size)
            if (readArray[0] != 0.toByte()) {
                return readArray[0]
            }
            // Integer division turns micros into whole millis: the default 1000 gives a 1 ms
            // sleep, and any value below 1000 gives 0.
            sleep(pollingDelayMicros / 1_000)
            checkSpiSendReceiveCondition(System.currentTimeMillis() - startTime <= timeout) {
                "SPI polling timeout $timeout"
            }
        }
        throw InterruptedException("SPI polling interrupted")
    }

    fun sendReceive(buffer: ByteBuffer, bwtMultiplier: Int = 1): ByteBuffer {
        val writeArray = buffer.asArray()
        spiDevice.write(writeArray, writeArray.size)

        // With the defaults the timeout is 300 * 1 * 3 = 900 ms.
        val pollResult = poll(blockWaitingTimeMillis * bwtMultiplier * 3)

        val dataBlockHeader = ByteArray(BLOCK_WAITING_TIME_HEADER_SIZE)
        spiDevice.read(dataBlockHeader, dataBlockHeader.size)

        // Reads a big-endian 16-bit length from header bytes 1 and 2; the 0xFFFF mask keeps values
        // of 0x8000 and above positive.
        val length = ByteBuffer.wrap(dataBlockHeader).getShort(1).toInt() and 0xFFFF
        checkSpiSendReceiveCondition(length <= MAX_LENGTH) {
            "Length cannot be greater than $MAX_LENGTH: $length"
        }

        // Capacity is one status byte plus the header plus the payload; for example, length 16
        // gives 1 + 5 + 16 = 22 bytes.
        val result = ByteBuffer.allocate(length + 1 + dataBlockHeader.size)
            .put(pollResult)
            .put(dataBlockHeader)
        if (length > 0) {
            val dataBlock = ByteArray(length)
            spiDevice.read(dataBlock, dataBlock.size)
            result.put(dataBlock)
        }
        // Rewinds the buffer so callers start reading at the status byte; the limit stays at
        // capacity, which equals the number of bytes written.
        result.position(0)

        return result
    }
}
