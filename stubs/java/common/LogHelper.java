// Stand-in for CameraX's Logger (second name).
package common;

import android.util.Log;

public final class LogHelper {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
