// Stand-in for CameraX's ImageCaptureException.
package core;

public class CaptureError extends Exception {
    /**
     * Holds no error code; ImageCaptureException also carries one, read by getImageCaptureError.
     */
    public CaptureError(String message) {
        super(message);
    }
}
