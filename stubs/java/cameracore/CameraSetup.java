// Stand-in for CameraX's CameraX instance being initialised.
package cameracore;

import android.content.Context;
import java.util.concurrent.Executor;

public class CameraSetup {
    public final Executor executor;
    public Context appContext;

    public CameraSetup(Executor executor) {
        this.executor = executor;
    }
}
