// Stand-in for expo-camera's picture saved callback.
package capture;

import android.os.Bundle;

public interface PictureCallback {
    void onPictureReady(Bundle picture);
}
