// Stand-in for WorkManager's SerialExecutor: runs tasks one at a time, in order, on the given executor.
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class OrderedExecutor implements Executor {
  private final Executor executor;
  private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private Runnable active;

  public OrderedExecutor(Executor executor) {
    this.executor = executor;
  }

  @Override
  public synchronized void execute(Runnable runnable) {
    tasks.add(() -> {
      try {
        runnable.run();
      } finally {
        scheduleNext();
      }
    });
    if (active == null) {
      scheduleNext();
    }
  }

  private synchronized void scheduleNext() {
    active = tasks.poll();
    if (active != null) {
      executor.execute(active);
    }
  }
}
