/*
 * Under the store's mutex, checks whether the store needs migrating and, if so, migrates it and
 * writes the migrated value back. A failed migration and a failure of the whole step are each
 * passed to JsonSerializableFileDataStoreImpl.a, each with its own issue key.
 */
package app.datastore

import android.content.Context
import com.vk.push.core.data.repository.IssueKey
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DataStoreMigrator(
    private val store: JsonSerializableFileDataStoreImpl,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.mutex.withLock {
            val result = runCatching {
                if (store.c.shouldMigrate(context)) {
                    val migrated = store.c.migrate(context)
                    JsonSerializableFileDataStoreImpl.a(store, migrated, IssueKey.FILE_DATA_STORE_MIGRATION_ERROR)
                    // A failed migration gives null here, so nothing is written and the stored
                    // data stays as it was.
                    val serializer = migrated.getOrNull()
                    if (serializer != null) {
                        store.writeUnsafe(serializer)
                    }
                }
            }
            JsonSerializableFileDataStoreImpl.a(store, result, IssueKey.FILE_MIGRATION_ERROR)
        }
    }
}
