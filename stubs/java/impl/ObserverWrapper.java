// Stand-in for CameraX LiveDataObservable's observer adapter: hands values to its observer while active.
package impl;

import androidx.lifecycle.Observer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverWrapper implements Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final DataObserver observer;
    private final Executor executor;

    public ObserverWrapper(Executor executor, DataObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object result) {
        executor.execute(new camera.dispatch.DispatchTask(this, 19, result));
    }
}
