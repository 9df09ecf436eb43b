// Stand-in for CameraX's Camera2CameraFactory: the camera registry and the camera state tracker.
package camera2;

import cameras.CameraRegistry;

public final class CameraFactory {
    public final CameraRegistry registry = new CameraRegistry();
    public final StateTracker stateTracker = new StateTracker();

    public static final class StateTracker {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
