// Stand-in for CameraX's ImageProxy (third name).
package cameracore;

import cameraconfig.Releasable;

public interface CapturedImage extends Releasable {
}
