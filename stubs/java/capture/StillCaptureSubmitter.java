// Stand-in for Camera2CapturePipeline's still capture submission.
package capture;

import camera2.CompleterCallback;

public interface StillCaptureSubmitter {
    void submit(CompleterCallback callback);
}
