// Stand-in for kotlinx.coroutines' MutexImpl with its lock(owner)/unlock(owner) calls.
package sync

import kotlinx.coroutines.sync.Mutex

class SimpleMutex {
    private val mutex = Mutex()

    /**
     * Always locks with a null owner and takes none, unlike kotlinx.coroutines' lock(owner).
     */
    suspend fun lock() = mutex.lock(null)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
