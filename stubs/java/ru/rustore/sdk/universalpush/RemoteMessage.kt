// Stand-in for the push SDK's RemoteMessage: a message the push service delivered to the app.
package ru.rustore.sdk.universalpush

import android.util.Log

class RemoteMessage(
  val messageId: String,
  val data: Map<String, String>,
  val notification: Notification?,
) {
  class Notification(val title: String?, val body: String?)

  /** Reports the message as delivered to the push service's statistics. */
  fun statsEventReceivedDelivered() {
    Log.d("PushService", "message $messageId delivered")
  }
}
