/*
 * Reads the store's current value while holding its mutex, so the read never runs alongside the
 * writers that lock the same mutex; a failed read returns null instead of throwing.
 */
package app.datastore

import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import com.vk.push.core.filedatastore.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DataStoreReader(
    private val store: JsonSerializableFileDataStoreImpl,
) : suspend (CoroutineScope) -> JsonSerializer? {
    override suspend fun invoke(scope: CoroutineScope): JsonSerializer? =
        store.mutex.withLock {
            store.readUnsafe().getOrNull()
        }
}
