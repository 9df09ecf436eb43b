// Stand-in for expo-notifications' Notification: a request as delivered.
package model;

public class NotificationItem {
  public final NotificationRequest request;

  public NotificationItem(NotificationRequest request) {
    this.request = request;
  }
}
