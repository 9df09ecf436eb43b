// Stand-in for React Native's FLog.
package rnlog;

import android.util.Log;

public final class ReactLogger {
  private ReactLogger() {
  }

  public static void error(String tag, String message) {
    Log.e(tag, message);
  }
}
