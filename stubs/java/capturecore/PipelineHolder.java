// Stand-in for CameraX's capture pipeline holder.
package capturecore;

public class PipelineHolder {
    public Object pipeline;
}
