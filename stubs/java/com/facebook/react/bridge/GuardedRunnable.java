// Stand-in for React Native's GuardedRunnable: runs runGuarded and hands what it throws to the
// exception handler (for a React context without a handler, the exception goes on up).
package com.facebook.react.bridge;

public abstract class GuardedRunnable implements Runnable {
  private final JSExceptionHandler exceptionHandler;

  public GuardedRunnable(JSExceptionHandler exceptionHandler) {
    this.exceptionHandler = exceptionHandler;
  }

  public GuardedRunnable(ReactApplicationContext reactContext) {
    // The context is ignored: React Native passes exceptions to its handleException.
    this(e -> {
      throw (RuntimeException) e;
    });
  }

  public abstract void runGuarded();

  @Override
  public final void run() {
    try {
      runGuarded();
    } catch (RuntimeException e) {
      exceptionHandler.handleException(e);
    }
  }
}
