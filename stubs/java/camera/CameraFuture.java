// Stand-in for CameraX's completed future holder: the result it settled with.
package camera;

public class CameraFuture {
  public Object result;
}
