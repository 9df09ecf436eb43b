// Stand-in for WorkManager's StorageNotLowTracker: tracks whether storage is low.
package notifications;

import android.content.Context;
import providers.InstanceProvider;

/**
 * Keeps the context as given and tracks nothing; WorkManager's tracker keeps the application
 * context.
 */
public class StorageTracker {
  public final Context context;
  public final InstanceProvider taskExecutor;

  public StorageTracker(Context context, InstanceProvider taskExecutor) {
    this.context = context;
    this.taskExecutor = taskExecutor;
  }
}
