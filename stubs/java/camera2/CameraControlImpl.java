// Stand-in for CameraX's Camera2CameraControlImpl: the camera's control; the camera itself is absent, so its requests finish at once.
package camera2;

import futures.FutureCompleter;
import java.util.concurrent.Executor;

public class CameraControlImpl {
    public final Executor executor;
    public final FocusMetering focusMetering = new FocusMetering();
    public final StillCaptureControl stillCaptureControl = new StillCaptureControl();

    public CameraControlImpl(Executor executor) {
        this.executor = executor;
    }

    public static final class FocusMetering {
        public void triggerPrecapture(FutureCompleter completer) {
            completer.set(null);
        }
    }

    public static final class StillCaptureControl {
        public int postCaptures;

        public void invokePostCapture() {
            postCaptures++;
        }
    }
}
