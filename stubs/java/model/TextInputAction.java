// Stand-in for expo-notifications' TextInputNotificationAction: a button that asks for a text reply.
package model;

public class TextInputAction extends NotificationAction {
  public final String resultKey = "userTextResponse";

  public TextInputAction(String identifier, String title, boolean opensAppToForeground) {
    super(identifier, title, opensAppToForeground);
  }
}
