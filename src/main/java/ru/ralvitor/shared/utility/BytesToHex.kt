package ru.ralvitor.shared.utility

import java.nio.ByteBuffer

fun ByteArray.asHex(): String {
    return if (isEmpty()) "<none>" else bytesToHex(this)
}

private fun bytesToHex(bytes: ByteArray): String {
    return bytes.joinToString(separator = " ") { it.asHex() }
}

private fun Byte.asHex(): String {
    // Masking with 0xFF keeps negative bytes at two digits: -1 becomes "ff", not "ffffffff".
    return "%02x".format(toInt() and 0xFF)
}

fun ByteBuffer.asHex(): String {
    return if (limit() == 0) "<none>" else bytesToHex(this)
}

/**
 * Reads by absolute index from 0 to the limit, so the output ignores the position and does not
 * move it.
 */
private fun bytesToHex(bytes: ByteBuffer): String {
    return buildString {
        for (i in 0 until bytes.limit()) {
            if (i != 0) append(" ")

            append(bytes[i].asHex())
        }
    }
}

fun Short.asHex(): String {
    return ByteBuffer.allocate(Short.SIZE_BYTES).apply {
        putShort(this@asHex)
    }.asHex()
}
