// Stand-in for CameraControl.OperationCanceledException.
package cameracore;

public final class ControlException extends RuntimeException {
    /**
     * The kind argument is dropped; only the message is passed on.
     */
    public ControlException(String message, int kind) {
        super(message);
    }
}
