// Stand-in for the push SDK's PushProvider: initialises the push client and connects the app's
// listener to the push service.
package ru.rustore.sdk.universalpush

import Gf.b_2
import android.content.Context

class PushProvider(private val applicationContext: Context) {
  private var listener: PushListener? = null

  fun setListener(listener: PushListener) {
    this.listener = listener
  }

  fun create() {
    b_2.init(applicationContext)
    listener?.let { PushService.get(applicationContext).addListener(it) }
  }
}
