/*
 * Lets an object be closed with a Context; safeClose calls close and logs any Throwable, errors
 * included, with its stack trace instead of passing it on.
 */
package ru.ralvitor.rtcore.utils

import android.content.Context

import java.io.IOException

import ru.ralvitor.shared.utility.Logger

interface ContextCloseable {
    @Throws(IOException::class) fun close(context: Context)
    fun safeClose(context: Context) {
        try {
            close(context)
        } catch (e: Throwable) {
            Logger.e<ContextCloseable> { "Close is failed. ${e.message}" }
            e.printStackTrace()
        }
    }
}
