// Stand-in for CameraX's FocusMeteringControl.
package camera2;

import java.util.concurrent.Executor;

public class MeteringControl {
    public final Executor executor;

    public MeteringControl(Executor executor) {
        this.executor = executor;
    }
}
