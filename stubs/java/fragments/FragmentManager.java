// Stand-in for androidx.fragment's FragmentManager: its fragment store and log switch.
package fragments;

import android.util.Log;
import notifications.ComponentHolder;

public class FragmentManager {
  public final ComponentHolder fragmentStore = new ComponentHolder(23);

  public static boolean isLoggingEnabled(int level) {
    // Ignores enableDebugLogging, which also turns logging on in FragmentManager.
    return Log.isLoggable("FragmentManager", level);
  }
}
