// Stand-in for Camera2CapturePipeline's pipeline task.
package camera2;

import listenable.FutureResult;

public interface PreCaptureTask {
    void prepare();

    FutureResult awaitResult();
}
