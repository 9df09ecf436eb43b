// Stand-in for datatransport's JobInfoScheduler.
package scheduling;

import android.content.Context;
import persistence.EventRepository;

public class UploadScheduler {
  public final Context context;
  public final EventRepository eventStore;
  public final SchedulerSettings config;

  public UploadScheduler(Context context, EventRepository eventStore, SchedulerSettings config) {
    this.context = context;
    this.eventStore = eventStore;
    this.config = config;
  }
}
