// Stand-in for expo-notifications' NotificationAction: a button of a notification category.
package model;

public class NotificationAction {
  public final String identifier;
  public final String title;
  public final boolean opensAppToForeground;

  public NotificationAction(String identifier, String title, boolean opensAppToForeground) {
    this.identifier = identifier;
    this.title = title;
    this.opensAppToForeground = opensAppToForeground;
  }
}
