// Stand-in for CameraX's posted take-picture callback: kind 0 reports an error to the caller's promise; kind 2 (postview bitmap) is not used by expo-camera.
package imagecapture;

import core.CaptureError;
import modules.Promise;

public final class CallbackTask implements Runnable {
    private final TakePictureCallback callback;
    private final Object value;
    private final int kind;

    public CallbackTask(TakePictureCallback callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Promise) callback.callback.promise).reject((CaptureError) value);
        }
    }
}
