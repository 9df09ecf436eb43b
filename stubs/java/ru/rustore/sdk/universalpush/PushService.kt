// Stand-in for a phone's push service, here on this machine: it issues the app a token, kept in the
// app's files (the same until they are cleared), and hands the messages sent to the app (the start's
// `push message <json>`) to the app's push listeners on the main thread.
package ru.rustore.sdk.universalpush

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vk.push.core.filedatastore.FileDataStoreMigration
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl
import com.vk.push.core.filedatastore.JsonSerializer
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class PushService private constructor(context: Context) {
  private val listeners = CopyOnWriteArrayList<PushListener>()
  private val store = JsonSerializableFileDataStoreImpl(
    context, "push_token.json", { PushToken(it.getString("token"), it.getString("deviceId")) },
    FileDataStoreMigration.FromPreferences("push_service", "token") { JSONObject(it).run { PushToken(getString("token"), getString("deviceId")) } },
  )

  fun addListener(listener: PushListener) {
    listeners.add(listener)
  }

  /** The app's token on the device; issues a new one (and tells the listeners) when none is kept for it. */
  @Synchronized
  fun token(deviceId: String): String = runBlocking {
    (store.read() as PushToken?)?.takeIf { it.deviceId == deviceId }?.token ?: UUID.randomUUID().toString().also { token ->
      check(store.write(PushToken(token, deviceId))) { "Cannot keep the push token" }
      listeners.forEach { it.onNewToken(token) }
    }
  }

  /** Delivers {"messageId"?, "data"?: {..}, "notification"?: {"title", "body"}} to the app. */
  fun send(json: JSONObject) {
    val data = json.optJSONObject("data") ?: JSONObject()
    val notification = json.optJSONObject("notification")
    val message = RemoteMessage(
      json.optString("messageId", UUID.randomUUID().toString()),
      data.keys().asSequence().associateWith { data.getString(it) },
      notification?.let { RemoteMessage.Notification(it.optString("title"), it.optString("body")) },
    )
    Handler(Looper.getMainLooper()).post { listeners.forEach { it.onMessageReceived(message) } }
  }

  private class PushToken(val token: String, val deviceId: String) : JsonSerializer {
    override fun toJson(): JSONObject = JSONObject().put("token", token).put("deviceId", deviceId)
  }

  companion object {
    private val services = WeakHashMap<Context, PushService>()

    @JvmStatic
    @Synchronized
    fun get(context: Context): PushService =
      services.getOrPut(context.applicationContext) { PushService(context.applicationContext) }
  }
}
