// Stand-in for CameraX's capture pipeline handle: the surface processor it holds.
package imagecapture;

public class PipelineHandle {
    public Object processor;
}
