// Stand-in for Camera2CameraControlImpl.updateSessionConfigAsync's resolver: the update applies on the control's executor.
package camera2;

import futures.Completer;
import futures.Resolver;

public final class ControlUpdateResolver implements Resolver {
    private final CameraControlImpl control;

    public ControlUpdateResolver(CameraControlImpl control, int kind) {
        this.control = control;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        control.executor.execute(() -> completer.set(null));
        return "updateSessionConfigAsync";
    }
}
