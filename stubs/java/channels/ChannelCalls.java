// Stand-in for expo-notifications' fallback channel calls (API 26): find, make and set up the channel.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelCalls {
  public static final String FALLBACK_CHANNEL_ID = "expo_notifications_fallback_notification_channel";

  private ChannelCalls() {
  }

  public static NotificationChannel findFallbackChannel(NotificationManager manager) {
    return manager.getNotificationChannel(FALLBACK_CHANNEL_ID);
  }

  public static NotificationChannel newFallbackChannel(String name) {
    return new NotificationChannel(FALLBACK_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static void configure(NotificationChannel channel) {
    channel.setShowBadge(true);
  }

  public static void configureExtras(NotificationChannel channel) {
    channel.enableVibration(true);
  }
}
