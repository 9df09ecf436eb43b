// Stand-in for Compose's collector that hands each duration scale to a holder's listener.
package app.collectors

import app.state.ScaleHolder
import kotlinx.coroutines.flow.FlowCollector

class ListenerCollector(private val holder: ScaleHolder) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        holder.listener.onScale(value)
    }
}
