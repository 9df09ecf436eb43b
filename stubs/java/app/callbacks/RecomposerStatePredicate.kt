// Stand-in for Compose's test of a recomposer state: true once it is shut down.
package app.callbacks

class RecomposerStatePredicate : suspend (RecomposerState.State) -> Boolean {
    override suspend fun invoke(state: RecomposerState.State) = state <= RecomposerState.State.ShuttingDown
}
