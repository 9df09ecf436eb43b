// Stand-in for Compose runtime's Recomposer: its state lock, jobs, phase and close cause.
package app.callbacks;

import kotlinx.coroutines.Job;

public class RecomposerCore {
  public final Object stateLock = new Object();
  public Job effectJob;
  public Job runnerJob;
  public Throwable closeCause;
  public final Phase phase = new Phase();

  /** The phase as a state flow: update(expected, next) sets next when expected is null or current. */
  public static final class Phase {
    public volatile RecomposerPhase value = RecomposerPhase.Idle;

    public synchronized boolean update(RecomposerPhase expected, RecomposerPhase next) {
      // A null expected always matches here, unlike MutableStateFlow.compareAndSet, which compares
      // it like any other value.
      if (expected != null && expected != value) {
        return false;
      }
      value = next;
      return true;
    }
  }
}
