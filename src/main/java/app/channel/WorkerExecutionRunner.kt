/*
 * Runs the worker's doWork in a coroutine and reports the outcome through the worker's future, as
 * either the returned result or any thrown error.
 */
package app.channel

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerExecutionRunner(
    private val worker: CoroutineWorker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val future = worker.future
        try {
            val result = worker.doWork()
            future.set(result)
        } catch (t: Throwable) {
            future.setException(t)
        }
    }
}
