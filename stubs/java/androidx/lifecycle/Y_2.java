// Stand-in for lifecycle-service's ServiceLifecycleDispatcher.DispatchRunnable: hands one event to the
// registry, at most once.
package androidx.lifecycle;

public class Y_2 implements Runnable {
  private final x_2 registry;
  private final Lifecycle.Event event;
  private boolean wasExecuted;

  public Y_2(x_2 registry, Lifecycle.Event event) {
    this.registry = registry;
    this.event = event;
  }

  @Override
  public void run() {
    if (!wasExecuted) {
      registry.handleLifecycleEvent(event);
      wasExecuted = true;
    }
  }
}
