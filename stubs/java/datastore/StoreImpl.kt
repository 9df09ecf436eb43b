// Stand-in for DataStore's DataStoreImpl: a file's bytes, read as versioned states.
package datastore

import java.io.File

class StoreImpl(val file: File) {
    val cache = StateCache()
    private val coordinator = StoreCoordinator()
    private var reads = 0

    fun getCoordinator(): StoreCoordinator = coordinator

    companion object {
        @JvmStatic
        @Synchronized
        fun readState(store: StoreImpl, requireLock: Boolean): DataState {
            val data = if (store.file.exists()) store.file.readBytes() else null
            return DataState(data, ++store.reads)
        }
    }
}
