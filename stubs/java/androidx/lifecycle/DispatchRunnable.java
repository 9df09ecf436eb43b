// Stand-in for lifecycle-service's ServiceLifecycleDispatcher.DispatchRunnable: hands one event to the
// registry, at most once.
package androidx.lifecycle;

public class DispatchRunnable implements Runnable {
  private final LifecycleRegistry registry;
  private final Lifecycle.Event event;
  private boolean wasExecuted;

  public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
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
