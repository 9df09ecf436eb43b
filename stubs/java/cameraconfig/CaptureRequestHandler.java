// Stand-in for CameraX's capture request handler.
package cameraconfig;

public class CaptureRequestHandler {
    public Object pipelineHolder;
}
