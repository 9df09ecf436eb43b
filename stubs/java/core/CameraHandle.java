// Stand-in for CameraX's CameraInternal: its control takes capture callbacks and state observers.
package core;

import androidx.lifecycle.G_2;
import impl.SessionCallback;

public interface CameraHandle {
    Control getControl();

    interface Control {
        void addCallback(SessionCallback callback);

        void removeObserver(G_2 observer);
    }
}
