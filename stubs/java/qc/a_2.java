// Stands in for RxJava 2's io.reactivex.internal.disposables.DisposableHelper under its renamed name:
// DISPOSED marks a disposed holder, b(d) disposes d.
package qc;

import oc.b_2;

public enum a_2 implements b_2 {
    DISPOSED;

    public static void b(b_2 disposable) {
        disposable.a();
    }

    @Override
    public void a() {}
}
