// Stand-in, under its renamed name, for RxJava 2's io.reactivex.Scheduler: wraps the real
// scheduler; a = createWorker.
package mc;

import io.reactivex.Scheduler;

public class h_2 {
    public final Scheduler scheduler;

    public h_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public g_2 a() {
        return new g_2(scheduler.createWorker());
    }
}
