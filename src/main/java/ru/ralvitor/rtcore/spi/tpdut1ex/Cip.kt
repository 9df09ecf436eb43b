/*
 * Parses a binary descriptor of at most 64 bytes into a Cip object that holds a protocol version,
 * an issuer ID, a physical layer ID, two nested parameter blocks and historical bytes. Cip.parse
 * reads the fields in a fixed order from a view of the buffer. It uses the length-preceded helpers
 * for variable fields and hands each parameter block to its own nested parser as a bounded slice.
 * A failed size or ID check throws IllegalArgumentException through require, so no partially
 * filled object is returned.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.asROBufferResetPosition
import ru.ralvitor.shared.utility.getUByte
import ru.ralvitor.shared.utility.getUShort
import java.nio.ByteBuffer

/**
 * Instances come only from parse, because the constructor is private.
 */
internal class Cip private constructor(
    val protocolVersion: Int,
    val issuerId: ByteArray,
    val physicalLayerId: Int,
    val physicalLayerParams: PhysicalLayerParameters,
    val dataLayerParams: DataLinkLayerParameters,
    val historicalBytes: ByteArray
) {
    /**
     * Puts a line separator before each nested block so the dump reads as several lines; byte
     * arrays are printed through asHex.
     */
    override fun toString() =
        "${Cip::class.simpleName}(protocolVersion=$protocolVersion, issuerId=${issuerId.asHex()}, " +
                "physicalLayerId=$physicalLayerId, ${System.lineSeparator()}" +
                "physicalLayerParams=$physicalLayerParams, ${System.lineSeparator()}" +
                "dataLayerParams=$dataLayerParams, ${System.lineSeparator()}" +
                "historicalBytes=${historicalBytes.asHex()})"

    companion object {
        fun parse(buffer: ByteBuffer): Cip {
            val input = buffer.asROBufferResetPosition()

            // The cap counts the whole remaining input before any field is read, so trailing bytes
            // count toward the 64 as well.
            require(input.remaining() <= MAX_CIP_SIZE) {
                "CIP cannot be greater than $MAX_CIP_SIZE, got ${input.remaining()}"
            }
            val protocolVersion = input.getUByte().toInt()

            // A length-preceded field is one unsigned length byte followed by that many bytes, so
            // a 3-byte issuer ID takes 4 bytes of input.
            val issuerId = input.getLengthPrecededByteArray()
            // Only 3 or 4 pass; a length byte of 0 or 5 fails here, after its bytes have already
            // been consumed.
            require(issuerId.size in ISSUER_ID_LENGTHS) {
                "Issuer ID size is ${issuerId.size}, but can be ${ISSUER_ID_LENGTHS.joinToString()}"
            }

            // Only SPI_PHYSICAL_LAYER_ID (1) is accepted; any other value, including
            // I2C_PHYSICAL_LAYER_ID, is rejected.
            val physicalLayerId = input.getUByte().toInt()
            require(physicalLayerId == SPI_PHYSICAL_LAYER_ID) {
                "Only SPI can be the Physical Layer, got layer ID: $physicalLayerId"
            }
            // Each parameter block is length-preceded. The nested parser sees only the declared
            // length, and this buffer resumes after it.
            val physicalLayerParams = PhysicalLayerParameters.parse(input.sliceSkipLengthPreceded())

            // This parse works because sliceSkipLengthPreceded left the buffer on the next length
            // byte.
            val dataLayerParams = DataLinkLayerParameters.parse(input.sliceSkipLengthPreceded())

            val historicalBytes = input.getLengthPrecededByteArray()
            // The limit is inclusive, and a zero length byte gives an empty array that passes.
            require(historicalBytes.size <= HISTORICAL_BYTES_MAX_LENGTH) {
                "Historical bytes cannot be longer than $HISTORICAL_BYTES_MAX_LENGTH, got ${historicalBytes.size}"
            }

            return Cip(
                protocolVersion,
                issuerId,
                physicalLayerId,
                physicalLayerParams,
                dataLayerParams,
                historicalBytes
            )
        }
    }

    /**
     * Holds the physical layer block as a fixed layout: one raw configuration byte, then unsigned
     * one- or two-byte fields in declaration order.
     */
    internal class PhysicalLayerParameters private constructor(
        val configuration: Byte,
        val pwtMillis: Int,
        val mcfKHz: Int,
        val pstMillis: Int,
        val mpotMultiplier: Int,
        val segtMicros: Int,
        val seal: Int,
        val wutMicros: Int
    ) {
        override fun toString() =
            "${PhysicalLayerParameters::class.simpleName}(configuration=$configuration, pwtMillis=$pwtMillis, " +
                    "mcfKHz=$mcfKHz, pstMillis=$pstMillis, mpotMultiplier=$mpotMultiplier, " +
                    "segtMicros=$segtMicros, seal=$seal, wutMicros=$wutMicros)"

        companion object {
            fun parse(buffer: ByteBuffer): PhysicalLayerParameters {
                val input = buffer.asROBufferResetPosition()

                // Arguments are evaluated left to right in field order, taking 1+1+2+1+1+2+2+2 =
                // 12 bytes; bytes past the 12th in the slice are ignored.
                return PhysicalLayerParameters(
                    input.get(),
                    input.getUByte().toInt(),
                    input.getUShort().toInt(),
                    input.getUByte().toInt(),
                    input.getUByte().toInt(),
                    input.getUShort().toInt(),
                    input.getUShort().toInt(),
                    input.getUShort().toInt()
                )
            }
        }
    }

    /**
     * Holds the data link block as two unsigned two-byte values, 4 bytes in all, read in field
     * order.
     */
    internal class DataLinkLayerParameters private constructor(
        val bwtMillis: Int,
        val ifsc: Int
    ) {
        override fun toString() =
            "${DataLinkLayerParameters::class.simpleName}(bwtMillis=$bwtMillis, ifsc=$ifsc)"

        companion object {
            fun parse(buffer: ByteBuffer): DataLinkLayerParameters {
                val input = buffer.asROBufferResetPosition()

                // Any bytes past the first 4 in the slice are left unread.
                return DataLinkLayerParameters(
                    input.getUShort().toInt(),
                    input.getUShort().toInt()
                )
            }
        }
    }
}
