// Stand-in for androidx.core's NotificationCompat.Builder: gathers the parts, then builds the platform
// notification on its channel.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import java.util.ArrayList;

public class NotificationBuilder {
  private static final int MAX_LENGTH = 5 * 1024;

  private final Context context;
  private final String channelId;
  // Holds the icon, flags and vibration set directly on it.
  public final Notification notification = new Notification();
  public int priority;
  /**
   * These are kept as given and passed to build unchanged, where androidx's setContentTitle,
   * setContentText and setSubText cut text to 5120 characters; here only limitLength does that.
   */
  public CharSequence contentTitle;
  public CharSequence contentText;
  public CharSequence subText;
  public int color;
  public int number;
  public boolean silent;
  public Bundle extras;
  public PendingIntent contentIntent;
  public final ArrayList<Notification.Action> actions = new ArrayList<>();
  private TextStyle style;
  private int defaults;
  private Uri sound;
  private Bitmap largeIcon;

  public NotificationBuilder(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  public static CharSequence limitLength(CharSequence text) {
    if (text != null && text.length() > MAX_LENGTH) {
      return text.subSequence(0, MAX_LENGTH);
    }
    return text;
  }

  public void setFlag(int mask, boolean value) {
    notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
  }

  public void setStyle(TextStyle style) {
    this.style = style;
  }

  public void setDefaults(int defaults) {
    this.defaults = defaults;
  }

  public void setSound(Uri sound) {
    this.sound = sound;
  }

  public void setLargeIcon(Bitmap icon) {
    this.largeIcon = icon;
  }

  @SuppressWarnings("deprecation")
  public Notification build() {
    Notification.Builder builder = channelId != null
        ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    builder.setSmallIcon(notification.icon)
        .setPriority(priority)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setSubText(subText)
        .setColor(color)
        .setNumber(number)
        .setContentIntent(contentIntent)
        .setLargeIcon(largeIcon);
    if (extras != null) {
      builder.setExtras(extras);
    }
    if (style != null) {
      builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
    }
    for (Notification.Action action : actions) {
      builder.addAction(action);
    }
    if (silent) {
      builder.setDefaults(defaults & ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
      builder.setSound(null).setVibrate(null);
    } else {
      builder.setDefaults(defaults);
      builder.setSound(sound).setVibrate(notification.vibrate);
    }
    Notification built = builder.build();
    built.flags |= notification.flags;
    return built;
  }
}
