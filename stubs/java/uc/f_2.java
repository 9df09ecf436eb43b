// Stands in for RxJava 2's CompletableToFlowable under its renamed name (Completable.toFlowable()).
package uc;

import io.reactivex.Flowable;

import mc.a_2;

public final class f_2 {
    public final Flowable<Object> flowable;

    public f_2(a_2 source) {
        flowable = source.completable.toFlowable();
    }
}
