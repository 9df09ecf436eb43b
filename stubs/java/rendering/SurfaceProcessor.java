// Stand-in for CameraX's DefaultSurfaceProcessor: its renderer, and tasks run on its GL executor.
package rendering;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class SurfaceProcessor {
    public final GlRenderer renderer = new GlRenderer();
    private final Executor glExecutor;

    public SurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    public void executeSafely(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
