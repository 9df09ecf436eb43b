// Stand-in for CameraX's EncodeException.
package encoding;

public class EncodeError extends Exception {
  public EncodeError(String message) {
    super(message);
  }
}
