// Stand-in for CameraX's CameraInternal (second name).
package impl;

import core.CameraHandle;

public interface InternalCamera extends CameraHandle {
}
