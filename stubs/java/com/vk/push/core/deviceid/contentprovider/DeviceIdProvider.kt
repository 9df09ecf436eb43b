// Stand-in for the push SDK's device-id provider: shares this app's device id (issued once, kept in
// a JSON file of the app's files) at content://<package>.vkpns.deviceid/device_id.
package com.vk.push.core.deviceid.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.vk.push.core.filedatastore.FileDataStoreMigration
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import com.vk.push.core.filedatastore.JsonSerializer
import deviceid.UriMatcherFactory
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class DeviceIdProvider : ContentProvider() {
  private val matcher = UriMatcherFactory.INSTANCE.invoke() as UriMatcher
  private lateinit var store: JsonSerializableFileDataStoreImpl

  override fun onCreate(): Boolean {
    val context = context!!
    matcher.addURI(uri(context.packageName).authority, "device_id", 1)
    store = JsonSerializableFileDataStoreImpl(
      context, "device_id.json", { DeviceId(it.getString("id")) },
      FileDataStoreMigration.FromPreferences("vkpns_device_id", "device_id") { DeviceId(it) },
    )
    return true
  }

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
    if (matcher.match(uri) != 1) return null
    val id = runBlocking {
      (store.read() as DeviceId?)?.id ?: UUID.randomUUID().toString().also { store.write(DeviceId(it)) }
    }
    return MatrixCursor(arrayOf("device_id")).apply { addRow(arrayOf(id)) }
  }

  override fun getType(uri: Uri): String? = null

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

  private class DeviceId(val id: String) : JsonSerializer {
    override fun toJson(): JSONObject = JSONObject().put("id", id)
  }

  companion object {
    @JvmStatic
    fun uri(packageName: String): Uri = Uri.parse("content://$packageName.vkpns.deviceid/device_id")
  }
}
