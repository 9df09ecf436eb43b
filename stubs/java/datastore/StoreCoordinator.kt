// Stand-in for DataStore's InterProcessCoordinator: runs a block under the store's lock.
package datastore

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoreCoordinator {
    private val mutex = Mutex()

    suspend fun lock(block: suspend () -> Any?): Any? = mutex.withLock { block() }
}
