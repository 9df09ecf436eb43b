// Stand-in for DataStore's init-task block: runs each init task in order, then reads the state.
package datastore

import kotlin.coroutines.Continuation
import notifications.ComponentHolder

class InitTasksRunner(
    private val store: StoreImpl,
    private val holder: ComponentHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        for (task in holder.tertiary as List<*>) {
            (task as suspend () -> Any?).invoke()
        }
        return StoreImpl.readState(store, true)
    }
}
