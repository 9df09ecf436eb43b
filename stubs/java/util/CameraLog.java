// Stand-in for CameraX's Logger.
package util;

import android.util.Log;

public final class CameraLog {
  private CameraLog() {
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static boolean isDebugEnabled(String tag) {
    return Log.isLoggable(tag, Log.DEBUG);
  }
}
