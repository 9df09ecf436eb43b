/*
 * Suspending task that clears the store; unlike the other store tasks here, it calls clear without
 * taking the store's mutex itself.
 */
package app.datastore

import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import kotlinx.coroutines.CoroutineScope

class DataStoreClearer(
    private val store: JsonSerializableFileDataStoreImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.clear()
    }
}
