/*
 * Holds a NetworkServer until close and hands out connected socket descriptors from it, returning
 * null when the call fails or close has already run.
 */
package ru.ralvitor.rtcore

import android.content.Context
import android.os.ParcelFileDescriptor

import ru.ralvitor.rtcore.network.NetworkServer
import ru.ralvitor.rtcore.utils.ContextCloseable

class RtMaintenance(private var _networkServer: NetworkServer?) : ContextCloseable {
    val networkServer: NetworkServer
        get() = _networkServer!!

    override fun close(context: Context) {
        _networkServer?.safeClose(context)
        _networkServer = null
    }

    fun makeNewConnectedSocketFd(): ParcelFileDescriptor? {
        return try {
            networkServer.makeNewConnectedSocketFd()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
