// Stand-in for CameraX's CameraCoordinator.
package coordination;

public class CameraCoordinator {
}
