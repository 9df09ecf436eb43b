// Stand-in for MediatorLiveData.Source under its shrunk name: passes the source's values to its observer (b).
package androidx.lifecycle;

public class E_2<T> implements Observer<T> {
    public final D_2<T> a;
    public final Observer<? super T> b;

    public E_2(D_2<T> source, Observer<? super T> observer) {
        this.a = source;
        this.b = observer;
    }

    @Override
    public void onChanged(T value) {
        b.onChanged(value);
    }
}
