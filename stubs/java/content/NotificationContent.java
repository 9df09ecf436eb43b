// Stand-in for expo-notifications' NotificationContent: what a notification shows.
package content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import expo.modules.notifications.notifications.enums.NotificationPriority;
import java.io.InputStream;
import org.json.JSONObject;

public class NotificationContent {
  public String title;
  public String text;
  public String subtitle;
  public JSONObject body;
  public NotificationPriority priority;
  public Integer color;
  public Integer badgeCount;
  public String categoryId;
  public boolean autoDismiss = true;
  public boolean sticky;
  public boolean playDefaultSound;
  public String soundName;
  public boolean defaultVibrationPattern;
  public long[] vibrationPattern;
  public Uri imageUri;

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public JSONObject getBody() {
    return body;
  }

  public NotificationPriority getPriority() {
    return priority;
  }

  public Number getColor() {
    return color;
  }

  public Number getBadgeCount() {
    return badgeCount;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public boolean isAutoDismiss() {
    return autoDismiss;
  }

  public boolean isSticky() {
    return sticky;
  }

  public boolean shouldPlayDefaultSound() {
    return playDefaultSound;
  }

  public String getSoundName() {
    return soundName;
  }

  public boolean shouldUseDefaultVibrationPattern() {
    return defaultVibrationPattern;
  }

  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  public boolean containsImage() {
    return imageUri != null;
  }

  public Bitmap loadImage(Context context) {
    try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
      return BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      return null;
    }
  }
}
