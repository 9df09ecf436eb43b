// Stand-in for CameraX's take-picture request: abort flag, capture signal, completion and callback.
package imagecapture;

import checks.StateChecks;
import futures.Completer;

public class PictureRequest {
    public final Completer captureSignal = new Completer();
    public final TakePictureCallback callback;
    public boolean aborted;
    public boolean complete;

    public PictureRequest(TakePictureCallback callback) {
        this.callback = callback;
    }

    public void markComplete() {
        StateChecks.checkState("The callback can only complete once.", !complete);
        complete = true;
    }
}
