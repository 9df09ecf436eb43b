// Stand-in for Camera2CapturePipeline's post-capture step.
package camera2;

public class PostCaptureTask {
    public final CameraControlImpl control;

    public PostCaptureTask(CameraControlImpl control) {
        this.control = control;
    }
}
