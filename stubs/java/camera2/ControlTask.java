// Stand-in for CameraX's control steps run on an executor: kind 0 starts the screen flash, kind 1 runs focus and metering; the camera is absent, so both finish at once.
package camera2;

import futures.Completer;
import java.util.concurrent.atomic.AtomicReference;
import metering.MeteringAction;

public final class ControlTask implements Runnable {
    private final Completer completer;
    private final Object result;

    public ControlTask(FlashControl control, AtomicReference listener, Completer completer, int kind) {
        this.completer = completer;
        this.result = null;
    }

    public ControlTask(MeteringControl control, Completer completer, MeteringAction action, int kind) {
        this.completer = completer;
        this.result = action;
    }

    @Override
    public void run() {
        completer.set(result);
    }
}
