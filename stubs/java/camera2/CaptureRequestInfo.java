// Stand-in for a CameraX capture request.
package camera2;

public interface CaptureRequestInfo {
}
