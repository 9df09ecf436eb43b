// Stand-in for CameraX's CameraX core: its init state, scheduler thread and shutdown future.
package camera;

import android.os.Handler;
import android.os.HandlerThread;
import concurrent.ListenableResult;

public class CameraXCore {
  public final Object initLock = new Object();
  public final HandlerThread schedulerThread = new HandlerThread("CameraX-scheduler");
  public final Handler schedulerHandler;
  public int initState = 1;
  public ListenableResult<?> shutdownFuture;

  public CameraXCore() {
    schedulerThread.start();
    schedulerHandler = new Handler(schedulerThread.getLooper());
  }

  public static void quitThread(HandlerThread thread) {
    thread.quitSafely();
  }
}
