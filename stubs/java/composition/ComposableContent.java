// Stand-in for a Compose @Composable content lambda: draws the content into a host view.
package composition;

import android.view.ViewGroup;

public interface ComposableContent {
  void compose(ViewGroup host);
}
