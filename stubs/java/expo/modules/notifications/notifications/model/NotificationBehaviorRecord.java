// Stand-in for expo-notifications' NotificationBehaviorRecord: how the app asks a notification to be shown.
package expo.modules.notifications.notifications.model;

import expo.modules.notifications.notifications.enums.NotificationPriority;

public class NotificationBehaviorRecord {
  public final boolean shouldPresentAlert;
  public final boolean shouldPlaySound;
  public final NotificationPriority priorityOverride;

  public NotificationBehaviorRecord(boolean shouldPresentAlert, boolean shouldPlaySound, NotificationPriority priorityOverride) {
    this.shouldPresentAlert = shouldPresentAlert;
    this.shouldPlaySound = shouldPlaySound;
    this.priorityOverride = priorityOverride;
  }
}
