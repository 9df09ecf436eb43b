// Stand-in for CameraX's Logger: debug and warning lines to the Android log.
package diagnostics;

import android.util.Log;

public final class Logs {
  private Logs() {
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }
}
