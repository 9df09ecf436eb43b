// Stand-in for CameraX steps run on an executor: kind 28 removes a result listener from the control, kind 29 fetches the camera availability.
package actions;

import camera.CameraAvailabilitySource;
import camera2.CameraControlHandle;
import camera2.ResultWaiter;
import futures.FutureCompleter;

public final class DispatchRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((CameraControlHandle) target).removeResultListener((ResultWaiter) argument);
        } else {
            ((FutureCompleter) argument).set(((CameraAvailabilitySource) target).availability);
        }
    }
}
