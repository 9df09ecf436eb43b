// Stand-in for expo-notifications' NotificationRequest: a notification's id, content and trigger.
package model;

import android.os.Parcel;
import content.NotificationContent;
import content.NotificationTrigger;

public class NotificationRequest {
  public final String identifier;
  public final NotificationContent content;
  public final NotificationTrigger trigger;

  public NotificationRequest(String identifier, NotificationContent content, NotificationTrigger trigger) {
    this.identifier = identifier;
    this.content = content;
    this.trigger = trigger;
  }

  /**
   * Only the id, title, text and trigger channel are written in this stub; expo-notifications
   * parcels the whole content and trigger.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(identifier);
    dest.writeString(content.title);
    dest.writeString(content.text);
    dest.writeString(trigger == null ? null : trigger.getNotificationChannel());
  }
}
