package app.activityresult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** @suppress */
internal class AwaitCallbackLambda(private val registry: ActivityResultRegistry) :
    suspend (CoroutineScope) -> Unit {

    // Suspends until the registered entry resumes the continuation; the entry is dropped on cancellation.
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { cont ->
            val entry = LaunchContinuation(cont, registry, registry)
            registry.callbacks.x(entry)
            // Removing the entry on cancellation means a cancelled wait leaves nothing in
            // callbacks to be resumed later.
            cont.invokeOnCancellation { registry.c(entry) }
        }
    }
}
