// Stand-in for Camera2CapturePipeline's capture result waiter, handed to the camera's callbacks.
package preview;

import android.hardware.camera2.TotalCaptureResult;

import cameracore.CaptureSource;
import futures.Completer;

public final class CaptureResultCallback {
    private final Completer<TotalCaptureResult> completer;

    public CaptureResultCallback(Completer completer, CaptureSource source) {
        this.completer = completer;
    }

    /** The camera hands each capture result here; the first one completes the wait. */
    public boolean onCaptureResult(TotalCaptureResult result) {
        // Every result completes the wait in this stub; CameraX's waiter first checks the result
        // against its condition and returns false otherwise.
        completer.set(result);
        return true;
    }
}
