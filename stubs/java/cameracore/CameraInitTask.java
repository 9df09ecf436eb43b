// Stand-in for CameraX's init step; the camera is absent, so initialising only keeps the context.
package cameracore;

import android.content.Context;
import futures.Completer;
import java.util.concurrent.Executor;

public final class CameraInitTask implements Runnable {
    private final CameraSetup setup;
    private final Context context;
    private final Completer completer;

    public CameraInitTask(CameraSetup setup, Context context, Executor executor, int attempts, Completer completer, long startMs) {
        this.setup = setup;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        setup.appContext = context.getApplicationContext();
        completer.set(null);
    }
}
