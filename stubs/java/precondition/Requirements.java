// Stand-in for Compose runtime's requirePrecondition failure.
package precondition;

public final class Requirements {
  private Requirements() {
  }

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
