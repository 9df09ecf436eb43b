// Stand-in for androidx LiveData under its shrunk name: f observes forever, i removes an observer, d reads the value.
package androidx.lifecycle;

public class D_2<T> extends LiveData<T> {
    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public T d() {
        return getValue();
    }
}
