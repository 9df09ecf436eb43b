// Stand-in for WorkManager's JobListenableFuture: the future of a coroutine job, settled through
// underlying.
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

/**
 * Takes no Job, unlike WorkManager's JobListenableFuture, where the job's completion or
 * cancellation settles underlying.
 */
class JobListenableFuture<R>(val underlying: SettableFuture<R> = SettableFuture())
