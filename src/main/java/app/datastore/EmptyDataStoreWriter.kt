/*
 * Under the store's mutex, sets the store's j field to null and passes an empty string to h's
 * setData, returning whether that call succeeded.
 */
package app.datastore

import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class EmptyDataStoreWriter(
    private val store: JsonSerializableFileDataStoreImpl,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        store.mutex.withLock {
            store.j = null
            store.h.setData("").isSuccess
        }
}
