// Stand-in for CameraX's Threads.isMainThread.
package util;

import android.os.Looper;

public final class Threads {
  private Threads() {
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
