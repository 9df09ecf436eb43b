// Stand-in for the registry of pending timeouts by tag.
package timeouts;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

public class TimeoutRegistry {
  public final HashMap<String, ScheduledFuture<?>> pendingTimeouts = new HashMap<>();
}
