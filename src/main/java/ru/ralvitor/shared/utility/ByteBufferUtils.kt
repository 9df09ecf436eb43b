/*
 * Reads single values at the buffer's position, or copies bytes 0 to limit into an array through a
 * read-only view, leaving the original position unchanged.
 */
package ru.ralvitor.shared.utility

import java.nio.ByteBuffer

val ByteBuffer.uByte: Byte
    get() = get()
val ByteBuffer.uShort: Short
    get() = getShort()

/**
 * Copies from index 0 up to the limit whatever the current position is; bytes past the limit are
 * left out.
 */
fun ByteBuffer.asArray(): ByteArray {
    val arr = ByteArray(limit())
    asROBufferResetPosition().get(arr)
    return arr
}
fun ByteBuffer.asROBufferResetPosition(): ByteBuffer {
    return asReadOnlyBuffer().apply { position(0) }
}
