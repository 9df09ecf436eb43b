// Stand-in for CameraX's shutdown resolver (CameraX.shutdownInternal): completes the shutdown future
// once the core has stopped.
package app.ui;

import camera.CameraXCore;
import futures.Completer;
import futures.Resolver;

public class ShutdownResolver implements Resolver {
  private final int kind;
  private final CameraXCore core;

  public ShutdownResolver(int kind, CameraXCore core) {
    this.kind = kind;
    this.core = core;
  }

  /**
   * Completes the future at once and ignores kind and core, unlike CameraX, which completes it
   * only after the shutdown has finished.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object attachCompleter(Completer<?> completer) {
    ((Completer<Object>) completer).set(null);
    return "CameraX shutdownInternal";
  }
}
