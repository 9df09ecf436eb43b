/*
 * Runs a recomposition loop for a RecomposerState while feeding scale values to an optional
 * ScaleHolder. When a holder is present, its listener gets the current scale once, and a child
 * coroutine is launched to collect later changes. The call then suspends in withContext on the
 * owner's recompose context with a RecompositionRunner. When that ends by completion or
 * cancellation, the child collector is cancelled and the lifecycle observer is removed.
 */
package app.state

import android.view.View
import app.callbacks.FrameClockSupport
import app.callbacks.RecomposeLoop
import app.callbacks.RecomposerState
import app.callbacks.RecompositionRunner
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObserveScaleLifecycle(
  private val scaleHolder: Ref.ObjectRef<ScaleHolder?>,
  private val owner: RecomposerState,
  private val lifecycleOwner: LifecycleOwner,
  private val observer: ScaleObserver,
  private val view: View,
) : suspend (CoroutineScope) -> Unit {
  private var pendingJob: Job? = null

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      scaleHolder.element?.let { holder ->
        val scale = ViewOwnerTags.scaleFlowOf(
          view.context.applicationContext,
        )

        holder.listener.onScale(
          scale.value.toFloat(),
        )
        pendingJob = scope.launch(block = CollectTokenFlow(scale, holder))
      } ?: run {
        pendingJob = null
      }

      val recomposeLoop = RecomposeLoop(owner)
      // The frame clock is read from the caller's context before withContext switches to the
      // recompose context.
      val parentFrameClock = FrameClockSupport.frameClockOf(coroutineContext)
      withContext(
        owner.recomposeContext,
        RecompositionRunner(owner, recomposeLoop, parentFrameClock),
      )
    } finally {
      pendingJob?.cancel()
      lifecycleOwner.lifecycle.removeObserver(
        observer,
      )
    }
  }
}
