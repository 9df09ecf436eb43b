// Stand-in, under its renamed name, for RxAndroid 2's io.reactivex.android.schedulers.HandlerScheduler.
package nc;

import io.reactivex.Scheduler;

public final class e_2 extends mc.h_2 {
    public e_2(Scheduler scheduler) {
        super(scheduler);
    }
}
