// Stand-in for CameraX's Preconditions.checkState(expression, message).
package checks;

public final class Checks {
  private Checks() {
  }

  /**
   * Takes the message first, unlike the library's checkState(expression, message).
   */
  public static void checkState(String message, boolean expression) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
