// Stand-in for CameraX's CameraX instance: its camera factory, scheduler thread and executor.
package core;

import android.os.HandlerThread;
import camera2.CameraFactory;
import java.util.concurrent.Executor;

public final class CameraRuntime {
    public final CameraFactory cameraFactory;
    public final HandlerThread handlerThread;
    public final Executor executor;

    public CameraRuntime(CameraFactory cameraFactory, HandlerThread handlerThread, Executor executor) {
        this.cameraFactory = cameraFactory;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }
}
