/*
 * Byte helpers for framed data, plus a main-thread poster. calcLrc and crc16x25 read by absolute
 * index from 0 to limit, so they ignore the buffer's position and leave it unchanged. getUByte and
 * getUShort are relative reads that advance the position, and getUShort follows the buffer's byte
 * order.
 */
package ru.ralvitor.shared.utility

import android.os.Handler
import android.os.Looper

import java.nio.ByteBuffer

object Utils {
    /**
     * XOR of bytes 0 until limit; a block that carries its own LRC gives 0.
     */
    @JvmStatic
    fun calcLrc(buffer: ByteBuffer): Byte {
        // An empty buffer gives 0; the bytes 0x12 and 0x34 give 0x26.
        var lrc = 0
        for (i in 0 until buffer.limit()) {
            lrc = lrc xor buffer[i].toInt()
        }
        return lrc.toByte()
    }

    @JvmStatic
    fun hasFlag(value: Byte, flag: Byte) = (value.toInt() and flag.toInt()) == flag.toInt()
}

/**
 * No Handler exists until the first post creates it on the main looper.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun postToMainThread(runnable: Runnable) {
    mainHandler.post(runnable)
}

/**
 * CRC-16/X-25 (poly 0x1021 reflected, init 0xFFFF, final XOR 0xFFFF) of bytes 0 until limit.
 */
fun crc16x25(buffer: ByteBuffer): Short {
    var crc = 0xFFFF
    for (i in 0 until buffer.limit()) {
        // The mask stops a negative byte from sign-extending into the high bits.
        crc = crc xor (buffer[i].toInt() and 0xFF)
        repeat(8) {
            crc = if (crc and 1 != 0) (crc ushr 1) xor 0x8408 else crc ushr 1
        }
    }
    // An empty buffer gives 0xFFFF xor 0xFFFF, which is 0.
    return (crc xor 0xFFFF).toShort()
}

fun ByteBuffer.getUByte(): UByte = get().toUByte()

fun ByteBuffer.getUShort(): UShort = getShort().toUShort()
