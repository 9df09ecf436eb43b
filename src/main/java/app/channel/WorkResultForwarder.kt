package app.channel

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture
import kotlinx.coroutines.CoroutineScope

class WorkResultForwarder(
    private val completer: JobListenableFuture<ForegroundInfo>,
    private val worker: CoroutineWorker,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking always throws IllegalStateException before set runs, so callers only ever get this
     * failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The worker provides no foreground info, so the future is never completed with a value
        completer.underlying.set(throw IllegalStateException("Not implemented"))
    }
}
