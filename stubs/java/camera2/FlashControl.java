// Stand-in for CameraX's flash control.
package camera2;

import java.util.concurrent.ScheduledExecutorService;

public class FlashControl {
    public final ScheduledExecutorService scheduler;

    public FlashControl(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
