// Stand-in for Compose's Recomposer as a window's recomposer: its state flow and the context that
// recomposition runs in.
package app.callbacks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerState(val recomposeContext: CoroutineContext = EmptyCoroutineContext) {
    enum class State { ShutDown, ShuttingDown, Inactive, Idle }

    val stateFlow = MutableStateFlow(State.Inactive)
}
