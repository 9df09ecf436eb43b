// Stand-in for CameraXExecutors.directExecutor (second name).
package common;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
