// Stand-in for the RuStore push client's notification defaults from the manifest.
package ru.rustore.sdk.pushclient;

public class NotificationDefaults {
  public final Integer icon;
  public final Integer color;
  public final String channelId;

  public NotificationDefaults(Integer icon, Integer color, String channelId) {
    this.icon = icon;
    this.color = color;
    this.channelId = channelId;
  }
}
