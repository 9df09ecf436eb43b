// Stand-in for CameraX's capture pipeline: its processing handle, null until ready.
package imagecapture;

public class CapturePipeline {
    public PipelineHandle handle;
}
