/*
 * Runs recoverAction once timeout milliseconds pass, unless close is called first. The delayed
 * coroutine runs on a private single-thread executor that lives only as long as the job.
 */
package ru.ralvitor.shared.utility

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HangWatchdog(scope: CoroutineScope, timeout: Long, recoverAction: suspend () -> Unit) : Closeable {
    private val job: Job

    init {
        val service = Executors.newSingleThreadExecutor()
        job = scope.launch(service.asCoroutineDispatcher()) {
            delay(timeout)
            Logger.d(HangWatchdog::class.simpleName) {
                "Hang detected after timeout: $timeout, applying recover action"
            }
            recoverAction()
        }
        // The thread ends with the job, whether it fired or was closed.
        job.invokeOnCompletion { service.shutdown() }
    }

    override fun close() {
        // Cancelling while delay is still pending skips both the log line and recoverAction.
        job.cancel()
    }
}
