// Stand-in for Camera2CameraControlImpl as the capture pipeline uses it: result listeners, changed on its serial executor.
package camera2;

import executors.SerialExecutor;
import java.util.HashSet;

public class CameraControlHandle {
    public final SerialExecutor executor;
    public final HashSet<ResultWaiter> resultListeners = new HashSet<>();

    public CameraControlHandle(SerialExecutor executor) {
        this.executor = executor;
    }

    public void addResultListener(ResultWaiter waiter) {
        resultListeners.add(waiter);
    }

    public void removeResultListener(ResultWaiter waiter) {
        resultListeners.remove(waiter);
    }
}
