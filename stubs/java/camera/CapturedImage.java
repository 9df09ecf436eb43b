// Stand-in for CameraX's ImageProxy (second name).
package camera;

public interface CapturedImage extends ClosableHandle {
}
