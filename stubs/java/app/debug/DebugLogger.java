// Stand-in for Compose UI's internal error log.
package app.debug;

import android.util.Log;

public final class DebugLogger {
  public static void error(String message) {
    Log.e("Compose", message);
  }
}
