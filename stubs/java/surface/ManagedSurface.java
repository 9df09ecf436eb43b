// Stand-in for CameraX's DeferrableSurface: a surface that can be closed.
package surface;

public class ManagedSurface {
  public volatile boolean closed;

  /**
   * Only sets the flag; CameraX's DeferrableSurface.close() also finishes its termination future
   * once the surface is no longer in use.
   */
  public void close() {
    closed = true;
  }
}
