// Stand-in for CameraX's ProcessCameraProvider state.
package provider;

import android.content.Context;
import camera.CameraXCore;
import concurrent.ListenableResult;
import java.util.ArrayList;
import java.util.HashMap;

public class CameraProviderState {
  public final Object lock = new Object();
  public CameraXCore cameraX;
  public Context appContext;
  public ListenableResult<?> initFuture;
  public ListenableResult<?> shutdownFuture;
  public final HashMap<Object, Object> lifecycleCameras = new HashMap<>();
  public final ArrayList<Object> cameraInfos = new ArrayList<>();
}
