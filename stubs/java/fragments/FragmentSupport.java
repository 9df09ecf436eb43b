// Stand-in for FragmentManager.isLoggingEnabled.
package fragments;

import android.util.Log;

public final class FragmentSupport {
    public static boolean isLoggingEnabled(int level) {
        // Ignores enableDebugLogging, which also enables logging in androidx.fragment.
        return Log.isLoggable("FragmentManager", level);
    }
}
