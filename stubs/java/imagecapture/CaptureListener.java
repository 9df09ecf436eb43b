// Stand-in for CameraX's capture listener of one picture request.
package imagecapture;

public class CaptureListener {
    public final PictureRequest request;

    public CaptureListener(PictureRequest request) {
        this.request = request;
    }
}
