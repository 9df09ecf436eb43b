// Stand-in for the first-commit class camera/dispatch/DispatchTask.java (another issue), kind 21 only: runs
// a task on the main thread, then counts the latch down. Remove when that file builds.
package camera.dispatch;

import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
  private final Object target;
  private final int kind;
  private final Object argument;

  public DispatchTask(Object target, int kind, Object argument) {
    this.target = target;
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public void run() {
    try {
      ((Runnable) target).run();
    } finally {
      ((CountDownLatch) argument).countDown();
    }
  }
}
