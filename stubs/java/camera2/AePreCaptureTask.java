// Stand-in for Camera2CapturePipeline's AE pre-capture task: the camera control and the pipeline state.
package camera2;

public class AePreCaptureTask {
    public final CameraControlImpl control;
    public final PipelineState state = new PipelineState();

    public AePreCaptureTask(CameraControlImpl control) {
        this.control = control;
    }

    public static final class PipelineState {
        public boolean precaptureTriggered;
    }
}
