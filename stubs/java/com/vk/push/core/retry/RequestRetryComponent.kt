// Stand-in for the push SDK's RequestRetryComponent: runs a request, trying again after a failure.
package com.vk.push.core.retry

open class RequestRetryComponent(private val attempts: Int) {
    suspend fun <T> invoke(request: suspend () -> Result<T>): Result<T> {
        var result = request()
        var tries = 1
        while (result.isFailure && tries < attempts) {
            result = request()
            tries++
        }
        return result
    }
}
