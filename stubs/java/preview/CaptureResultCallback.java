// Stand-in for Camera2CapturePipeline's capture result waiter, handed to the camera's callbacks.
package preview;

import cameracore.CaptureSource;
import futures.Completer;

public final class CaptureResultCallback {
    public CaptureResultCallback(Completer completer, CaptureSource source) {
    }
}
