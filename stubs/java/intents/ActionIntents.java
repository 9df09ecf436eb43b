// Stand-in for expo-notifications' NotificationsService action intent: a broadcast telling the app which
// action of which notification was tapped.
package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import model.NotificationAction;
import model.NotificationItem;
import model.TextInputAction;

public final class ActionIntents {
  public static final String ACTION = "expo.modules.notifications.NOTIFICATION_EVENT";

  private ActionIntents() {
  }

  public static PendingIntent createActionIntent(Context context, NotificationItem item, NotificationAction action) {
    Intent intent = new Intent(ACTION).setPackage(context.getPackageName())
        .putExtra("identifier", item.request.identifier)
        .putExtra("actionIdentifier", action.identifier);
    // A reply field must be able to add its text to the intent.
    int mutability = action instanceof TextInputAction ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE;
    int requestCode = (item.request.identifier + action.identifier).hashCode();
    return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | mutability);
  }
}
