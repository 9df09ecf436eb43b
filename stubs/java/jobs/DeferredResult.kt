// Stand-in for kotlinx.coroutines' CompletableDeferredImpl.
package jobs

import kotlinx.coroutines.CompletableDeferred

/**
 * active is ignored; JobSupport starts inactive when it is false.
 */
class DeferredResult(@Suppress("UNUSED_PARAMETER") active: Boolean) : JobBase() {
    private val deferred = CompletableDeferred<Unit>()

    fun isCompleted(): Boolean = deferred.isCompleted

    fun complete(value: Unit): Boolean = deferred.complete(value)
}
