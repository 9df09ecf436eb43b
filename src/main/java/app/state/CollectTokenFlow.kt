/*
 * Collects the float state flow into a ListenerCollector for the given ScaleHolder; the call
 * suspends until its coroutine is cancelled.
 */
package app.state

import app.collectors.ListenerCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CollectTokenFlow(
  private val flow: StateFlow<Float>,
  private val listener: ScaleHolder,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    flow.collect(ListenerCollector(listener))
  }
}
