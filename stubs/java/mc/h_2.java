// Stands in for RxJava 2's io.reactivex.Scheduler under its renamed name, wrapping the real scheduler.
package mc;

import io.reactivex.Scheduler;

public class h_2 {
    public final Scheduler scheduler;

    public h_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** createWorker. */
    public g_2 a() {
        return new g_2(scheduler.createWorker());
    }
}
