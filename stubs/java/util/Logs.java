// Stand-in for CameraX's Logger (third name).
package util;

import android.util.Log;

public final class Logs {
    /**
     * Logs at once; CameraX's Logger first checks its level.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
