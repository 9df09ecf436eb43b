// Stand-in for the push SDK's listener: the app's callbacks for a new token and an incoming message.
package ru.rustore.sdk.universalpush

interface PushListener {
  fun onNewToken(token: String)

  fun onMessageReceived(message: RemoteMessage)
}
