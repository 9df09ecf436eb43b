// Stand-in for CameraX's CameraExecutor: an executor over a delegate that can be shut down.
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ShutdownableExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public ShutdownableExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
