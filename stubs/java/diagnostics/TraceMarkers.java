// Stand-in for React Native's ReactMarker: logs a performance marker with its instance tag.
package diagnostics;

import android.util.Log;

public final class TraceMarkers {
  private TraceMarkers() {
  }

  public static void mark(int tag, String name) {
    // Only logs it; React Native's ReactMarker passes markers to its registered listeners.
    Log.v("ReactMarker", name + " " + tag);
  }
}
