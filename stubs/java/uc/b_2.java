// Stands in for two RxJava 2 Completable operators under one renamed name, each handed on to the real
// one: (source, scheduler) is delay(3000 ms, scheduler), the delay BtConnection declares as
// CONNECT_TIMEOUT_MS; (source, scheduler, role) is subscribeOn(scheduler).
package uc;

import java.util.concurrent.TimeUnit;

import mc.a_2;
import mc.h_2;

public final class b_2 extends a_2 {
    private static final long DELAY_MS = 3000;

    public b_2(a_2 source, h_2 scheduler) {
        super(source.completable.delay(DELAY_MS, TimeUnit.MILLISECONDS, scheduler.scheduler));
    }

    public b_2(a_2 source, h_2 scheduler, byte role) {
        super(source.completable.subscribeOn(scheduler.scheduler));
    }
}
