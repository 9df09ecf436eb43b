package app.token;

/** Shared state of the one-time PC/SC bridge initialization. */
public final class NativeState {
  public static final NativeState LOCK;
  /**
   * volatile lets readers that do not hold LOCK see the attach result. In this code, initialized
   * is only touched under LOCK.
   */
  public static volatile boolean transportAttached;
  public static boolean initialized;

  static {
    LOCK = new NativeState();
  }
}
