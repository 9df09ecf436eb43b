// Stand-in for CameraX's CameraRepository.
package camera;

public class CameraRepository {
}
