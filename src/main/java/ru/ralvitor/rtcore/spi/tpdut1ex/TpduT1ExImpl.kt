/*
 * Builds and parses T=1 style blocks framed as one NAD byte, one PCB byte, a two-byte info length,
 * the info bytes and a two-byte CRC. The builders allocate a buffer of exact size, write the
 * fields in that order and finish with putCrc16. Parse checks the CRC and the declared length
 * before it copies the info out. Both paths end in the private constructor, which keeps the frame
 * through asROBufferResetPosition. Header accessors read at fixed absolute indexes, so the view's
 * position never affects them.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1
import ru.ralvitor.shared.utility.asROBufferResetPosition
import ru.ralvitor.shared.utility.getUShort
import java.nio.ByteBuffer

internal class TpduT1ExImpl
private constructor(private val info: ByteArray, rawTpdu: ByteBuffer) : TpduT1Ex {

    private val rawBuffer: ByteBuffer = rawTpdu.asROBufferResetPosition()

    // An S-block with PCB bit 0x20 set has its info checked against its S-block type, so a parsed
    // frame with bad info fails at construction.
    init {
        val chaining = (getPcb().toInt() and 0x20) != 0
        if (getType() == ITpduT1.Type.S_BLOCK && chaining) {
            getSBlockType().checkInformationLength(info, chaining)
        }
    }

    override fun getInfo(): ByteArray = info

    // Returns a duplicate so a caller that moves its position or limit leaves rawBuffer unchanged.
    override fun getRawTpdu(): ByteBuffer = rawBuffer.duplicate()

    override fun getNad(): Byte = rawBuffer[NAD_POSITION]

    override fun getPcb(): Byte = rawBuffer[PCB_POSITION]

    // The CRC is the last two bytes before the limit; for a 16-byte frame it is read at index 14.
    override fun getCrc(): Short = rawBuffer.getShort(rawBuffer.limit() - CRC_LENGTH_BYTES)

    override fun getLrc(): Nothing = throw UnsupportedOperationException("LRC is not supported")

    override fun getSBlockType(): ITpduT1.ISBlockType {
        check(getType() == ITpduT1.Type.S_BLOCK) { "Wrong block type: ${getType()}" }
        val bytePcb = getPcb()
        // The low five bits of the PCB select the S-block type
        val sBlockType: ITpduT1.ISBlockType? =
            ITpduT1.SBlockType.values().find { it.value == (bytePcb.toInt() and 0x1F).toByte() }
                ?: SBlockTypeEx.values().find { it.value == (bytePcb.toInt() and 0x1F).toUByte() }
        return checkNotNull(sBlockType) {
            "Unknown S-block type: ${bytePcb.toInt() and 0x1F}"
        }
    }

    companion object {
        private const val LENGTH_LENGTH_BYTES = 2
        private const val CRC_LENGTH_BYTES = 2
        private const val MAX_INFO_LENGTH = 4089

        private const val NAD_POSITION = 0
        private const val PCB_POSITION = NAD_POSITION + Byte.SIZE_BYTES

        private const val NODE_ADDRESS: Byte = 33

        private fun nad() = NODE_ADDRESS

        private fun iBlock(info: ByteArray, sequenceNumber: Boolean, hasMoreData: Boolean): TpduT1Ex {
            // 4089 info bytes plus 6 framing bytes give at most 4095, and the count still fits the
            // signed two-byte length written below.
            require(info.size <= MAX_INFO_LENGTH) {
                "Data cannot fit into T1Ex block, data size: ${info.size}"
            }

            // Capacity is the info size plus 6, so 10 info bytes make a 16-byte frame; putCrc16
            // runs after every other field is written.
            val buffer = ByteBuffer.allocate(
                Byte.SIZE_BYTES + Byte.SIZE_BYTES + LENGTH_LENGTH_BYTES + info.size + CRC_LENGTH_BYTES
            ).put(nad()).put(ITpduT1.pcbIBlock(sequenceNumber, hasMoreData)).putShort(info.size.toShort()).put(info)
                .putCrc16()

            return TpduT1ExImpl(info, buffer)
        }

        fun buildIBlocks(info: ByteArray, parametersT1: ParametersT1): List<TpduT1Ex> {
            val newInfo = ITpduT1.splitInfo(info, parametersT1.ifsc)

            // Each chunk draws the next number from sequenceSupplier, so each call advances the
            // shared sequence. Every chunk except the last sets the more-data flag, so three
            // chunks give true, true, false.
            return newInfo.mapIndexed { i, currentInfo ->
                iBlock(currentInfo, parametersT1.sequenceSupplier.getNextT1SequenceNumber(), i != (newInfo.size - 1))
            }
        }

        /**
         * An R-block carries no info, so its frame is always 6 bytes with a length of 0.
         */
        fun buildRBlock(expectedIBlockSequenceNumber: Boolean, type: ITpduT1.RBlockType): TpduT1Ex {
            val buffer = ByteBuffer
                .allocate(
                    /* nad */ Byte.SIZE_BYTES +
                            // pcb
                            Byte.SIZE_BYTES +
                            // length
                            LENGTH_LENGTH_BYTES +
                            // crc
                            CRC_LENGTH_BYTES
                )
                .put(nad())
                .put(ITpduT1.pcbRBlock(expectedIBlockSequenceNumber, type))
                .putShort(0)
                .putCrc16()
            return TpduT1ExImpl(byteArrayOf(), buffer)
        }

        fun buildSBlock(info: ByteArray, responseBit: Boolean, type: ITpduT1.ISBlockType): TpduT1Ex {
            // The info is validated before allocation, so a rejected info array never yields a
            // block.
            type.checkInformationLength(info, responseBit)

            val buffer = ByteBuffer
                .allocate(
                    /* nad */ Byte.SIZE_BYTES +
                            /* pcb */ Byte.SIZE_BYTES +
                            /* length */ LENGTH_LENGTH_BYTES +
                            /* info */ info.size +
                            /* crc */ CRC_LENGTH_BYTES
                )
                .put(nad())
                .put(ITpduT1.pcbSBlock(responseBit, type))
                .putShort(info.size.toShort())
                .put(info)
                .putCrc16()
            return TpduT1ExImpl(info, buffer)
        }

        fun parse(tpdu: ByteBuffer): TpduT1Ex {
            val input = tpdu.asROBufferResetPosition()

            // 6 bytes is the smallest frame possible, one with empty info.
            require(input.remaining() >= Byte.SIZE_BYTES + Byte.SIZE_BYTES + LENGTH_LENGTH_BYTES + CRC_LENGTH_BYTES) {
                "Minimum TPDU length is ${Byte.SIZE_BYTES + Byte.SIZE_BYTES + LENGTH_LENGTH_BYTES + CRC_LENGTH_BYTES}, but has ${input.remaining()}"
            }

            // The CRC is verified before any header field is read.
            input.checkCrc16()

            // Skips NAD and PCB to reach the length field at index 2.
            input.position(Byte.SIZE_BYTES + Byte.SIZE_BYTES)

            val length = input.getUShort().toInt()
            require(length <= MAX_INFO_LENGTH) {
                "Length cannot be greater than $MAX_INFO_LENGTH: $length"
            }

            // After the length is read the position is 4, so a 16-byte frame must declare 10: 10
            // info bytes plus 2 CRC bytes must be exactly what remains.
            require(input.remaining() == length + CRC_LENGTH_BYTES) { "TPDU parsing error" }

            val info = ByteArray(length)
            input.get(info)

            // The accessors use absolute indexes, so the position left after copying the info does
            // not affect them.
            return TpduT1ExImpl(info, input)
        }
    }
}
