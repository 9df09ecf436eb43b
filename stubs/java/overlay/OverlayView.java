// Stand-in for a library overlay view that draws marks for its active and pending ids.
package overlay;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class OverlayView extends View {
  public final Set<Integer> activeIds = new HashSet<>();
  public final Set<Integer> pendingIds = new HashSet<>();

  public OverlayView(Context context) {
    super(context);
  }
}
