// Stand-in for Compose's monotonicFrameClock look-up: the frame clock element of a coroutine context.
package app.callbacks

import kotlin.coroutines.CoroutineContext

object FrameClockSupport {
    val Key = object : CoroutineContext.Key<CoroutineContext.Element> {}

    /**
     * Key is a fresh key of its own, so a real MonotonicFrameClock element is never found here.
     */
    fun frameClockOf(context: CoroutineContext): CoroutineContext.Element? = context[Key]
}
