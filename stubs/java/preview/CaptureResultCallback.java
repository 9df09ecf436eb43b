// Stand-in for Camera2CapturePipeline's capture result waiter: completes with the first result.
package preview;

import cameracore.CaptureSource;
import futures.Completer;

public final class CaptureResultCallback {
    private final Completer completer;

    public CaptureResultCallback(Completer completer, CaptureSource source) {
        this.completer = completer;
    }

    public void onCaptureCompleted(Object result) {
        completer.set(result);
    }
}
