// Stand-in for the push SDK's HttpClient: posts JSON to the push server.
package com.vk.push.core.network.http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpClient(private val baseUrl: String) {
    fun post(path: String?, json: String): Int {
        val connection = URL(baseUrl + (path ?: "")).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
            val code = connection.responseCode
            if (code >= 400) {
                throw IOException("Push server answered $code")
            }
            return code
        } finally {
            connection.disconnect()
        }
    }
}
