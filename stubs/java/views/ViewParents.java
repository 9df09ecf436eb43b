// Stand-in for androidx.core's view-parent look-up: a view's parent.
package views;

import android.view.View;
import android.view.ViewParent;

public final class ViewParents {
  private ViewParents() {
  }

  public static ViewParent getParent(View view) {
    return view.getParent();
  }
}
