// Stand-in for MediatorLiveData.Source: passes the source's values to its observer.
package mediator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class MediatorSource<T> implements Observer<T> {
    public final LiveData<T> liveData;
    public final Observer<? super T> observer;

    public MediatorSource(LiveData<T> source, Observer<? super T> observer) {
        this.liveData = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        // Passes every value on; MediatorLiveData's Source skips values whose version it has
        // already seen.
        observer.onChanged(value);
    }
}
