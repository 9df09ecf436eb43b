// Stand-in for the push SDK's JSON file data store: one value kept as JSON in a file of the app's
// files folder. Its operations (app/datastore) run under one mutex on the IO dispatcher, after the
// store's migration has run once.
package com.vk.push.core.filedatastore

import android.content.Context
import android.util.Log
import app.datastore.DataStoreMigrator
import app.datastore.DataStoreReader
import app.datastore.DataStoreUpdater
import app.datastore.EmptyDataStoreWriter
import app.datastore.WriteStoreLambda
import com.vk.push.core.data.repository.IssueKey
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject

class JsonSerializableFileDataStoreImpl(
  private val context: Context,
  fileName: String,
  private val parse: (JSONObject) -> JsonSerializer,
  /** The migration. */
  val c: FileDataStoreMigration,
  /** Whether the value is kept in memory too. */
  val e: Boolean = true,
) {
  val mutex = Mutex()

  /** The file's name, as a parse error names it. */
  val a: String = fileName

  /** The file. */
  val h = JsonFile(File(context.filesDir, fileName))

  /** The value in memory. */
  var j: JsonSerializer? = null
  private var migrated = false

  fun readUnsafe(): Result<JsonSerializer> =
    j?.let { Result.success(it) } ?: h.getData().mapCatching { parse(JSONObject(it)) }.onSuccess { if (e) j = it }

  fun writeUnsafe(value: JsonSerializer): Result<Unit> = h.setData(value.toJson().toString()).onSuccess { if (e) j = value }

  suspend fun read(): JsonSerializer? = run(DataStoreReader(this))

  suspend fun write(value: JsonSerializer): Boolean = run(WriteStoreLambda(this, value))

  suspend fun update(transform: (JsonSerializer?) -> JsonSerializer?): Boolean = run(DataStoreUpdater(this, transform))

  suspend fun clear(): Boolean = run(EmptyDataStoreWriter(this))

  private suspend fun <R> run(block: suspend CoroutineScope.() -> R): R = withContext(Dispatchers.IO) {
    if (!migrated) {
      DataStoreMigrator(this@JsonSerializableFileDataStoreImpl, context).invoke(this)
      migrated = true
    }
    block()
  }

  /** The file the value is kept in. */
  class JsonFile(private val file: File) {
    fun getData(): Result<String> = runCatching { file.readText() }

    fun setData(data: String): Result<Unit> = runCatching { file.writeText(data) }
  }

  companion object {
    /** Reports a failed step under its issue key. */
    @JvmStatic
    fun a(store: JsonSerializableFileDataStoreImpl, result: Result<*>, key: IssueKey) {
      result.exceptionOrNull()?.let { Log.w("FileDataStore", "$key in ${store.h}", it) }
    }
  }
}
