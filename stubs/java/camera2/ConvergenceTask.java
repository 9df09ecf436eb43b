// Stand-in for Camera2CapturePipeline's 3A convergence wait: its timeout, scheduler and control.
package camera2;

import java.util.concurrent.ScheduledExecutorService;

public class ConvergenceTask {
    public final long timeoutNanos;
    public final ScheduledExecutorService scheduler;
    public final CameraControlHandle cameraControl;

    public ConvergenceTask(long timeoutNanos, ScheduledExecutorService scheduler, CameraControlHandle cameraControl) {
        this.timeoutNanos = timeoutNanos;
        this.scheduler = scheduler;
        this.cameraControl = cameraControl;
    }
}
