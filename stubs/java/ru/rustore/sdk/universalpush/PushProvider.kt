// Stand-in for the push SDK's PushProvider: initialises the push client and connects the app's
// listener to the push service.
package ru.rustore.sdk.universalpush

import android.content.Context
import ru.rustore.sdk.pushclient.RuStorePushClient

class PushProvider(private val applicationContext: Context) {
  private var listener: PushListener? = null

  fun setListener(listener: PushListener) {
    this.listener = listener
  }

  fun create() {
    RuStorePushClient.init(applicationContext)
    listener?.let { PushService.get(applicationContext).addListener(it) }
  }
}
