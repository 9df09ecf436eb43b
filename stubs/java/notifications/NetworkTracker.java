// Stand-in for WorkManager's NetworkStateTracker: tracks the network state.
package notifications;

import android.content.Context;
import providers.InstanceProvider;

/**
 * Keeps the context as given and tracks nothing; WorkManager's tracker keeps the application
 * context.
 */
public class NetworkTracker {
  public final Context context;
  public final InstanceProvider taskExecutor;

  public NetworkTracker(Context context, InstanceProvider taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }
}
