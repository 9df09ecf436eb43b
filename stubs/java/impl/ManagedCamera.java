// Stand-in for CameraX's LifecycleCamera: the camera it manages.
package impl;

import core.CameraHandle;

public interface ManagedCamera {
    CameraHandle getCamera();
}
