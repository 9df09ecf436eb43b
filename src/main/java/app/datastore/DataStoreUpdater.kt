/*
 * Read-modify-write of the store under its mutex: the current value (null if the read fails) goes
 * through the caller's transform, and the result is written back. Holding the lock keeps other
 * locked writers from slipping in between the read and the write.
 */
package app.datastore

import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import com.vk.push.core.filedatastore.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DataStoreUpdater(
    private val store: JsonSerializableFileDataStoreImpl,
    private val transform: (JsonSerializer?) -> JsonSerializer?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        store.mutex.withLock {
            val current = store.readUnsafe().getOrNull()
            val updated = transform(current)
            // Nothing is written when the transform yields no value
            if (updated != null) {
                // Returns true only if the write succeeds, so a failed write and a skipped write
                // both give false.
                store.writeUnsafe(updated).isSuccess
            } else {
                false
            }
        }
}
