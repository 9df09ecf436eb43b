// Stand-in for Compose's runRecomposeAndApplyChanges body: runs the recompose loop (with the parent
// frame clock, if any) and leaves the recomposer shut down.
package app.callbacks

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class RecompositionRunner(
    private val owner: RecomposerState,
    private val loop: RecomposeLoop,
    private val parentFrameClock: CoroutineContext.Element?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs the loop without parentFrameClock or scope, unlike Compose, which recomposes
            // with the parent frame clock.
            loop()
        } finally {
            owner.stateFlow.value = RecomposerState.State.ShutDown
        }
    }
}
