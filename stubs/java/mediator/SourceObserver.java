// Stand-in for MediatorLiveData.addSource's observer: runs the given function on each value.
package mediator;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class SourceObserver implements Observer<Object> {
    private final Function1 onChanged;

    public SourceObserver(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged(Object value) {
        onChanged.invoke(value);
    }
}
