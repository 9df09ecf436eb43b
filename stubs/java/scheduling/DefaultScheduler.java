// Stand-in for datatransport's DefaultScheduler: schedules event uploads on its executor.
package scheduling;

import backends.BackendRegistry;
import java.util.concurrent.Executor;
import synchronization.SyncGuard;

/**
 * Has no schedule method, unlike datatransport's DefaultScheduler.
 */
public class DefaultScheduler {
  public final Executor executor;
  public final BackendRegistry backendRegistry;
  public final EventStore eventStore;
  public final SyncGuard guard;

  public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, EventStore eventStore, SyncGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.guard = guard;
  }
}
