// Stand-in for CameraXExecutors: the direct and main-thread executors.
package concurrent;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class ExecutorUtils {
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor mainThreadExecutor() {
        // Each call builds a new Handler executor, while CameraXExecutors returns one shared
        // ScheduledExecutorService.
        return new Handler(Looper.getMainLooper())::post;
    }
}
