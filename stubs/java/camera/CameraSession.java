// Stand-in for CameraX's CaptureSession: its lock, whether it is active, its surfaces and its log;
// closing it ends it.
package camera;

import android.util.Log;

import java.util.ArrayList;

public class CameraSession implements ClosableHandle {
  public final Object lock = new Object();
  public ArrayList surfaces;
  public volatile boolean active;

  public boolean isActive() {
    return active;
  }

  public void log(String message) {
    Log.d("CaptureSession", message);
  }

  @Override
  public void close() {
    synchronized (lock) {
      active = false;
    }
  }
}
