// Stands in for RxJava 2's io.reactivex.Completable under its renamed name: a(observer) is subscribe,
// handed on to the real Completable it wraps.
package mc;

import io.reactivex.Completable;

public class a_2 {
    public final Completable completable;

    protected a_2(Completable completable) {
        this.completable = completable;
    }

    public final void a(oc.c_2 observer) {
        completable.subscribe(observer.observer);
    }
}
