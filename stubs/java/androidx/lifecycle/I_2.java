// Stand-in for a shrunk-name runnable: a task run on the main thread; as kind 16, CameraX's
// camera-provider shutdown step, which unbinds every lifecycle camera.
package androidx.lifecycle;

import provider.CameraProviderState;

public class I_2 implements Runnable {
  private final int kind;
  private final Object target;

  public I_2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    ((CameraProviderState) target).lifecycleCameras.clear();
  }
}
