// Stand-in for expo-notifications' NotificationPriority: each priority with its Android value.
package expo.modules.notifications.notifications.enums;

public enum NotificationPriority {
  MIN(-2), LOW(-1), DEFAULT(0), HIGH(1), MAX(2);

  public final int nativeValue;

  NotificationPriority(int nativeValue) {
    this.nativeValue = nativeValue;
  }
}
