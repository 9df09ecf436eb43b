// Stand-in, under its renamed name, for RxJava 2's io.reactivex.Observable: wraps the real
// Observable; a = subscribe.
package G7;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class E_2 {
    public final Observable<Object> observable;

    @SuppressWarnings("unchecked")
    public E_2(Observable<?> observable) {
        this.observable = (Observable<Object>) observable;
    }

    public final void a(Observer<?> observer) {
        observable.subscribe((Observer<Object>) observer);
    }
}
