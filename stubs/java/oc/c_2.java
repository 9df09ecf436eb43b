// Stands in for RxJava 2's io.reactivex.internal.observers.EmptyCompletableObserver under its renamed
// name (kind 2, the observer Completable.subscribe() makes), handing on to the real one.
package oc;

import io.reactivex.internal.observers.EmptyCompletableObserver;

public final class c_2 implements b_2 {
    public final EmptyCompletableObserver observer = new EmptyCompletableObserver();

    public c_2(int kind) {}

    @Override
    public void a() {
        observer.dispose();
    }
}
