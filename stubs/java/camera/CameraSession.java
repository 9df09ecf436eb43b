// Stand-in for CameraX's CaptureSession, the part closed on a camera device error: its lock,
// whether it is active, its surfaces and its log.
package camera;

import android.util.Log;

import java.util.ArrayList;

public class CameraSession {
  public final Object lock = new Object();
  public ArrayList surfaces;
  public volatile boolean active;

  public boolean isActive() {
    return active;
  }

  public void log(String message) {
    Log.d("CaptureSession", message);
  }
}
