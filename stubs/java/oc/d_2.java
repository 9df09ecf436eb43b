// Stands in for RxJava 2's io.reactivex.disposables.SerialDisposable under its renamed name: X holds the
// current disposable, a() is dispose() (the holder stays disposed and disposes what it held).
package oc;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 implements b_2 {
    public final AtomicReference<b_2> X = new AtomicReference<>();

    @Override
    public void a() {
        b_2 previous = X.getAndSet(qc.a_2.DISPOSED);
        if (previous != null && previous != qc.a_2.DISPOSED) {
            previous.a();
        }
    }
}
