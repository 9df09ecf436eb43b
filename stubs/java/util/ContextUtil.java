// Stand-in for CameraX's ContextUtil.getApplicationContext.
package util;

import android.content.Context;

public final class ContextUtil {
  private ContextUtil() {
  }

  /**
   * Plain application context; CameraX's also keeps the caller's attribution tag.
   */
  public static Context getApplicationContext(Context context) {
    return context.getApplicationContext();
  }
}
