/*
 * Suspends until the holder's state flow emits a value the predicate accepts, then always clears
 * the view's tag in the finally block, whether the wait finished or was cancelled.
 */
package app.state

import android.view.View
import app.callbacks.RecomposerState
import app.callbacks.RecomposerStatePredicate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ClearViewTagAction(
  private val stateHolder: RecomposerState,
  private val view: View,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      stateHolder.stateFlow.first(RecomposerStatePredicate())
    } finally {
      // Forget the holder stored on the view once it is done.
      if (
        ViewOwnerTags.get(view) ===
        stateHolder
      ) {
        // The identity check ensures only this holder's own entry is cleared, leaving any other
        // holder stored on the view in place.
        view.setTag(
          2131361880,
          null,
        )
      }
    }
  }
}
