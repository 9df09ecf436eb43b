// Stand-in for Compose's recompose loop of a recomposer: idle until the recomposer is shut down.
package app.callbacks

import kotlinx.coroutines.flow.first

class RecomposeLoop(private val owner: RecomposerState) : suspend () -> Unit {
    /**
     * Recomposes nothing, unlike Compose: it only sets Idle and waits for shutdown.
     */
    override suspend fun invoke() {
        owner.stateFlow.value = RecomposerState.State.Idle
        owner.stateFlow.first(RecomposerStatePredicate())
    }
}
