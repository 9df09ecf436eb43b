// Stand-in for WorkManager's BatteryChargingTracker: tracks whether the device charges.
package notifications;

import android.content.Context;
import providers.InstanceProvider;

/**
 * Keeps the context as given and tracks nothing; WorkManager's tracker keeps the application
 * context.
 */
public class BatteryTracker {
  public final Context context;
  public final InstanceProvider taskExecutor;

  public BatteryTracker(Context context, InstanceProvider taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }
}
