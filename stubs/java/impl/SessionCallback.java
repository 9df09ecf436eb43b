// Stand-in for CameraX's CameraCaptureCallback.
package impl;

public interface SessionCallback {
}
