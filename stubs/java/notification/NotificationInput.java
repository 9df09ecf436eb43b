// Stand-in for androidx RemoteInput.
package notification;

public final class NotificationInput {
}
