// Stand-in for CameraX's ImageProxy.
package core;

public interface CapturedImage extends AutoCloseable {
    ImagePlane[] getPlanes();
}
