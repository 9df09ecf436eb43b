// Stand-in, under its renamed name, for RxJava 2's io.reactivex.internal.observers.LambdaObserver
// built from onNext and onError: hands every call on to the real LambdaObserver; a = dispose.
package tc;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class c_2 implements Observer<Object>, oc.b_2 {
    private final LambdaObserver<Object> observer;

    @SuppressWarnings("unchecked")
    public c_2(Consumer<?> onNext, Consumer<? super Throwable> onError) {
        observer = new LambdaObserver<>((Consumer<Object>) onNext, onError, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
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

    @Override
    public void a() {
        observer.dispose();
    }
}
