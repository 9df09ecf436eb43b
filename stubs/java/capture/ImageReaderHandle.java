// Stand-in for CameraX's ImageReaderProxy.
package capture;

import camera.CapturedImage;

public interface ImageReaderHandle {
    CapturedImage acquireLatestImage();
}
