// Stand-in for CameraX's CameraRepository: cameras still releasing and the pending release.
package impl;

import futures.Completer;
import java.util.HashSet;

public class CameraRepository {
    public final Object lock = new Object();
    public final HashSet releasingCameras = new HashSet();
    public Completer releaseCompleter;
    public Object releaseFuture;
}
