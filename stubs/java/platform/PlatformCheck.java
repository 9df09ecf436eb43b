// Stand-in for the API-level check before channel calls.
package platform;

import android.os.Build;

public final class PlatformCheck {
  private PlatformCheck() {
  }

  public static void ensureChannelApi() {
    if (Build.VERSION.SDK_INT < 26) {
      throw new IllegalStateException("Notification channels need API 26");
    }
  }
}
