// Stand-in, under its renamed name, for RxJava 2's ObservableObserveOn.ObserveOnObserver, which the
// library keeps package-private: the real observer is made by reflection and does the work.
package wc;

import java.lang.reflect.Constructor;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class d_2 implements Observer<Object> {
    private final Observer<Object> observer;

    @SuppressWarnings("unchecked")
    public d_2(Observer<?> downstream, mc.g_2 worker, int bufferSize) {
        try {
            Constructor<?> constructor = Class.forName(
                    "io.reactivex.internal.operators.observable.ObservableObserveOn$ObserveOnObserver")
                    .getDeclaredConstructor(Observer.class, Scheduler.Worker.class, boolean.class, int.class);
            constructor.setAccessible(true);
            observer = (Observer<Object>) constructor.newInstance(downstream, worker.worker, false, bufferSize);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
