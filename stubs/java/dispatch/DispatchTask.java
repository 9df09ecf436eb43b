// Stand-in for Camera2CameraControl's completion of an in-flight option update (kind 5).
package dispatch;

import app.camera.ControlState;
import futures.Completer;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final ControlState state;

    public DispatchTask(int kind, ControlState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        Completer completer = (Completer) state.completer;
        if (completer != null) {
            completer.set(null);
            state.completer = null;
        }
    }
}
