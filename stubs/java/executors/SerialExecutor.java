// Stand-in for CameraX's SequentialExecutor (second name).
package executors;

import java.util.concurrent.Executor;

public final class SerialExecutor extends SequentialExecutor {
    public SerialExecutor(Executor delegate) {
        super(delegate);
    }
}
