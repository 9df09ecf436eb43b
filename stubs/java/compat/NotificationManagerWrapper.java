// Stand-in for androidx.core's NotificationManagerCompat.
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerWrapper {
  private final NotificationManager manager;

  public NotificationManagerWrapper(Context context) {
    manager = context.getSystemService(NotificationManager.class);
  }

  /**
   * Makes no API 26 check, unlike NotificationManagerCompat, which gives null below API 26.
   */
  public NotificationChannel getChannel(String id) {
    return manager.getNotificationChannel(id);
  }
}
