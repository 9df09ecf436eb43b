@file:JvmName("CipKt")

package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.shared.utility.getUByte
import java.nio.ByteBuffer

internal const val MAX_CIP_SIZE: Int = 64
internal val ISSUER_ID_LENGTHS = intArrayOf(3, 4)
internal const val HISTORICAL_BYTES_MAX_LENGTH: Int = 32

internal const val SPI_PHYSICAL_LAYER_ID = 1
internal const val I2C_PHYSICAL_LAYER_ID = 2

/**
 * The length is one unsigned byte, so this reads 0 to 255 data bytes. Too few remaining bytes
 * throw BufferUnderflowException.
 */
internal fun ByteBuffer.getLengthPrecededByteArray(): ByteArray =
    ByteArray(getUByte().toInt()).also { data -> get(data) }

// Returns a view of just the length-preceded data and moves this buffer past it
internal fun ByteBuffer.sliceSkipLengthPreceded(): ByteBuffer {
    val length = getUByte().toInt()
    // A length running past the limit makes limit() throw IllegalArgumentException.
    return slice().also { it.limit(length); position(position() + length) }
}
