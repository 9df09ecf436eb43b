// Stand-in for androidx.core's NotificationCompat.Action.Builder.
package actions;

import android.app.Notification;
import android.app.PendingIntent;
import compat.RemoteInputSpec;
import java.util.ArrayList;

public class ActionBuilder {
  private final int icon;
  private final CharSequence title;
  private final PendingIntent intent;
  public ArrayList<Object> remoteInputs;

  public ActionBuilder(int icon, CharSequence title, PendingIntent intent) {
    this.icon = icon;
    this.title = title;
    this.intent = intent;
  }

  /**
   * Builds a framework Notification.Action, unlike NotificationCompat.Action.Builder, which builds
   * a NotificationCompat.Action.
   */
  public Notification.Action build() {
    Notification.Action.Builder builder = new Notification.Action.Builder(icon, title, intent);
    if (remoteInputs != null) {
      for (Object input : remoteInputs) {
        builder.addRemoteInput(((RemoteInputSpec) input).toRemoteInput());
      }
    }
    return builder.build();
  }
}
