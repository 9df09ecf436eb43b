// Stand-in for the push SDK's file data store migration: moves a value kept elsewhere by an older
// version into the store's file.
package com.vk.push.core.filedatastore

import android.content.Context

interface FileDataStoreMigration {
  fun shouldMigrate(context: Context): Boolean

  fun migrate(context: Context): Result<JsonSerializer>

  /** A value kept under [key] in the shared preferences [name], removed once migrated. */
  class FromPreferences(
    private val name: String,
    private val key: String,
    private val parse: (String) -> JsonSerializer,
  ) : FileDataStoreMigration {
    override fun shouldMigrate(context: Context) = preferences(context).contains(key)

    override fun migrate(context: Context) = runCatching {
      parse(preferences(context).getString(key, null)!!).also { preferences(context).edit().remove(key).apply() }
    }

    private fun preferences(context: Context) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
  }
}
