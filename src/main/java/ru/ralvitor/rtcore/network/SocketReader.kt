/*
 * Reads from a stream into a buffer's backing array, from index 0 up to its limit, and returns at
 * once when the limit is 0.
 */
package ru.ralvitor.rtcore.network

import java.io.InputStream
import java.nio.ByteBuffer
import ru.ralvitor.rtcore.exception.ConnectionClosedException

internal class SocketReader(private val input: InputStream) {
    fun readData(buffer: ByteBuffer) {
        var off = 0
        while (off != buffer.limit()) {
            val read = input.read(buffer.array(), off, buffer.limit() - off)
            // End of stream before the limit aborts the whole read.
            if (read == -1)
                throw ConnectionClosedException("Connection closed while read")
            off += read
        }
    }
}
