package app.datastore

import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import com.vk.push.core.filedatastore.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Lambda used to allow updating datastore values atomically.
 *
 * The write runs while the store's mutex is held. If the store's `e` flag is set, [serializer]
 *   is installed as the store's serializer before writing. Returns whether the write succeeded.
 */
internal class WriteStoreLambda(
    private val store: JsonSerializableFileDataStoreImpl,
    private val serializer: JsonSerializer
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        store.mutex.withLock {
            if (store.e) {
                store.j = serializer
            }
            // Runs only inside withLock, so it cannot overlap other holders of store.mutex; a
            // failed result becomes false instead of throwing.
            store.writeUnsafe(serializer).isSuccess
        }
}
