// Stand-in, under its renamed name, for RxJava 2's ObservableFromCallable.
package wc;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class c_2 extends G7.E_2 {
    public c_2(Callable<?> callable) {
        super(Observable.fromCallable(callable));
    }
}
