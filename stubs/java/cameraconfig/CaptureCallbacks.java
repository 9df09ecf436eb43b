// Stand-in for a camera that takes capture result callbacks.
package cameraconfig;

import java.util.concurrent.Executor;

public interface CaptureCallbacks {
    void addCallback(Executor executor, Object callback);
}
