// Stand-in for CameraX's camera registry tables.
package cameras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class CameraRegistry {
    public final Object lock = new Object();
    public final HashMap cameras = new HashMap();
    public final HashMap cameraStates = new HashMap();
    public final HashSet cameraIds = new HashSet();
    public final ArrayList callbacks = new ArrayList();
    public int openCount;
}
