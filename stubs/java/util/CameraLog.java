// Stand-in for CameraX's Logger: debug and warning lines to the Android log.
package util;

import android.util.Log;

public final class CameraLog {
  private CameraLog() {
  }

  /**
   * Logs at once, where CameraX's Logger first checks the tag's level.
   */
  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static boolean isDebugEnabled(String tag) {
    return Log.isLoggable(tag, Log.DEBUG);
  }
}
