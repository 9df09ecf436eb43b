// Stand-in, under its renamed name, for RxJava 2's io.reactivex.Scheduler.Worker: wraps the real worker.
package mc;

import io.reactivex.Scheduler;

public final class g_2 {
    public final Scheduler.Worker worker;

    public g_2(Scheduler.Worker worker) {
        this.worker = worker;
    }
}
