// Stand-in for DataStore's in-memory state holder: keeps the newest state offered.
package datastore

class StateCache {
    @Volatile
    var current: DataState? = null

    @Synchronized
    fun tryUpdate(state: DataState) {
        val old = current
        if (old == null || state.version >= old.version) {
            current = state
        }
    }
}
