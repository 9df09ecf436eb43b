// Stand-in for Kotlin's UNINITIALIZED_VALUE: what a lazy holds before its value is made.
package app.core;

public final class UninitializedMarker {
  public static final UninitializedMarker INSTANCE = new UninitializedMarker();
}
