// Stand-in for androidx MutableLiveData under its shrunk name.
package androidx.lifecycle;

public class F_2<T> extends D_2<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
