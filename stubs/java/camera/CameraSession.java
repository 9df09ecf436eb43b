// Stand-in for a CameraX capture session.
package camera;

public interface CameraSession extends ClosableHandle {
}
