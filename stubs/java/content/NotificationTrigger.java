// Stand-in for expo-notifications' NotificationTrigger: when to show, and on which channel.
package content;

public class NotificationTrigger {
  private final String channelId;

  public NotificationTrigger(String channelId) {
    this.channelId = channelId;
  }

  public String getNotificationChannel() {
    return channelId;
  }
}
