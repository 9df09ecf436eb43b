// Stand-in, under its renamed name, for RxJava 2's ObservableEmpty: X = INSTANCE.
package wc;

import io.reactivex.Observable;

public final class b_2 extends G7.E_2 {
    public static final b_2 X = new b_2();

    private b_2() {
        super(Observable.empty());
    }
}
