// Stand-in for CameraX's CameraInternal: its control takes capture callbacks and state observers.
package core;

import androidx.lifecycle.Observer;
import impl.SessionCallback;

public interface CameraHandle {
    Control getControl();

    interface Control {
        void addCallback(SessionCallback callback);

        void removeObserver(Observer observer);
    }
}
