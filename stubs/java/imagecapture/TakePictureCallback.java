// Stand-in for CameraX's take-picture callback: where and to whom the result goes.
package imagecapture;

import core.CaptureCallback;
import java.util.concurrent.Executor;

public class TakePictureCallback {
    public final Executor executor;
    public final CaptureCallback callback;

    public TakePictureCallback(Executor executor, CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
