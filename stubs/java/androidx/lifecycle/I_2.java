// Stand-in for CameraX's camera-provider shutdown step (obfuscated name; kind 16 of a merged runnable):
// unbinds every lifecycle camera.
package androidx.lifecycle;

import provider.CameraProviderState;

public final class I_2 implements Runnable {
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
