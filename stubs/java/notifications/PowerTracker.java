// Stand-in for WorkManager's BatteryNotLowTracker: tracks whether the battery is low.
package notifications;

import android.content.Context;
import providers.InstanceProvider;

/**
 * Keeps the context as given and tracks nothing; WorkManager's tracker keeps the application
 * context.
 */
public class PowerTracker {
  public final Context context;
  public final InstanceProvider taskExecutor;

  public PowerTracker(Context context, InstanceProvider taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }
}
