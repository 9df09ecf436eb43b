package ru.ralvitor.rtcore.network

import android.net.LocalSocket
import java.io.Closeable
import java.io.OutputStream

/**
 * Local socket connection.
 * Delegates [InputStream.read] and [OutputStream.write] interfaces of [socket]
 *
 *  @property input - input stream to read from.
 *  @property socket - delegates [OutputStream.write] to this socket.
 */
internal class Socket(@JvmField val socket: LocalSocket) : Closeable {
    /**
     * Both streams are fetched once here; close only closes the socket itself.
     */
    @JvmField val input = SocketReader(socket.inputStream)
    @JvmField val output: OutputStream = socket.outputStream

    override fun close() {
        socket.close()
    }
}
