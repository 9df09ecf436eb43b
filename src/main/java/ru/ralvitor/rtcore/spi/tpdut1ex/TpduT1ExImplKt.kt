/*
 * Helpers for extended T=1 blocks that guard two things: the trailing two-byte CRC and the size of
 * an S-block's information field. checkCrc16 verifies a received buffer and putCrc16 writes the
 * CRC into an outgoing one. Both call crc16x25 while the limit is pulled in by two, so the CRC
 * bytes are not part of the checksum, and both restore the limit afterwards.
 * checkInformationLength dispatches first on standard or extended type, then on the constant, and
 * only CIP looks at the response bit.
 */
@file:JvmName("TpduT1ExImplKt")

package ru.ralvitor.rtcore.spi.tpdut1ex

import java.nio.ByteBuffer

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.ISBlockType
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1.SBlockType
import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.crc16x25

private const val DEFAULT_NAD: Byte = 0x21

/**
 * checkInformationLength's upper bound for a CIP response: 64 bytes passes, 65 fails.
 */
private const val MAX_CIP_RESPONSE_LENGTH = 64

const val PROLOGUE_LENGTH = 4
const val MAX_INFORMATION_LENGTH = 4089

private const val PCB_RESPONSE_BIT_MASK: Byte = 0x20

/**
 * Checks against corrupted CRC
 * @throws IllegalStateException
 */
internal fun ByteBuffer.checkCrc16() {
    // The last two bytes hold the CRC. They are read by absolute index, so the position does not
    // move.
    val originalCrc16 = getShort(limit() - 2)

    // The limit is shortened so the checksum covers only the bytes before the trailing CRC. It is
    // then restored, so the caller still sees the whole buffer.
    limit(limit() - 2)
    val calculatedCrc16 = crc16x25(this)
    limit(limit() + 2)

    // getShort reads in the buffer's byte order, which is the same order putCrc16 writes in, so a
    // buffer filled by putCrc16 and read back in that order compares like with like.
    check(originalCrc16 == calculatedCrc16) {
        "Original CRC16 ${originalCrc16.asHex()} is not equal to calculated ${calculatedCrc16.asHex()}, buffer: ${asHex()}"
    }
}

/**
 * Each S-block type has a fixed info length. A wrong length throws IllegalArgumentException, and
 * an unrecognised type throws IllegalStateException.
 */
internal fun ISBlockType.checkInformationLength(
    info: ByteArray,
    responseBit: Boolean,
) {
    when (this) {
        is SBlockType -> when (this) {

            // Both of these carry no information, so any byte at all is rejected.
            SBlockType.RESYNCH,
            SBlockType.ABORT,
            -> require(info.isEmpty()) {
                "Info in S-block of type $this shall be 0 byte long, but is: ${info.size}"
            }

            // WTX carries exactly one byte. Empty or two-byte info throws
            // IllegalArgumentException.
            SBlockType.WTX ->
                require(info.size == 1) {
                    "Info in S-block of type $this shall be 1 byte long, but is: ${info.size}"
                }

            // IFS accepts one or two bytes, so both 1 and 2 pass and 0 or 3 throw.
            SBlockType.IFS ->
                require(info.size == 1 || info.size == 2) {
                    "Info in S-block of type $this shall be 1 or 2 byte long, but is: ${info.size}"
                }
        }
        is SBlockTypeEx -> when (this) {
            SBlockTypeEx.SWR,
            SBlockTypeEx.RELEASE,
            -> require(info.isEmpty()) {
                "Info in S-block of type $this shall be 0 byte long, but is: ${info.size}"
            }

            // The response bit matters only here. For every other type the caller's responseBit is
            // ignored. For example, a CIP request with 1 byte fails, and a CIP response with 10
            // bytes passes.
            SBlockTypeEx.CIP ->
                if (responseBit) {
                    // A CIP response must carry 1 to 64 bytes, while a CIP request must carry
                    // none.
                    require((info.isNotEmpty() && info.size <= MAX_CIP_RESPONSE_LENGTH)) {
                        "Info in S-block of type $this response shall be up to 64" +
                                " byte long and not empty, but is: ${info.size}"
                    }
                } else {
                    require((info.isEmpty())) {
                        "Info in S-block of type $this request shall be 0" +
                                " byte long, but is: ${info.size}"
                    }
                }
        }
        else -> error("Unknown S-block type: $this")
    }
}

/**
 * Puts CRC16 at the current position of the buffer
 * @throws IllegalStateException
 */
fun ByteBuffer.putCrc16() = apply {
    // At least two bytes must remain between the position and the limit for the CRC.
    check(limit() - position() >= 2) {
        "No space to put CRC16: position ${position()} with limit ${limit()}"
    }

    // The two bytes reserved for the CRC are excluded while the checksum is computed.
    limit(limit() - 2)
    val calculatedCrc16 = crc16x25(this)
    limit(limit() + 2)

    // putShort writes at the current position in the buffer's byte order and advances it by two.
    // apply returns the same buffer, so calls can chain.
    putShort(calculatedCrc16)
}
