// Stand-in for WorkManager's CoroutineWorker: its work is a suspend function whose result settles
// the worker's future.
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

abstract class CoroutineWorker {
    /**
     * Nothing here runs doWork or settles this future, unlike WorkManager's CoroutineWorker.
     */
    val future = SettableFuture<Any?>()

    abstract suspend fun doWork(): Any?
}
