package app.module

import android.os.Bundle
import ru.rustore.sdk.universalpush.RemoteMessage

/** The event body JavaScript receives for a push message. */
internal fun RemoteMessage.toJson(): Map<String, Any?> = mapOf(
    "messageId" to messageId,
    "data" to data,
    "notification" to notification?.let { mapOf("title" to it.title, "body" to it.body) },
)

/** A push payload handed to the activity in its intent: the bundle's entries. */
@Suppress("DEPRECATION")
internal fun Bundle.toJson(): Map<String, Any?> = keySet().associateWith { get(it) }
