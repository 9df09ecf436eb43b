// Stand-in for CameraX's camera availability observable: its executor and current value.
package camera;

import java.util.concurrent.Executor;

public class CameraAvailabilitySource {
    public final Executor executor;
    public volatile Object availability;

    public CameraAvailabilitySource(Executor executor) {
        this.executor = executor;
    }
}
