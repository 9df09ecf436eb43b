// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner under renamed members (e get, g set),
// doing its work: the owner a view or its nearest ancestor holds.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

public final class T {
  // view_tree_lifecycle_owner, in name order before view_tree_view_model_store_owner (0x7f0a0212).
  private static final int TAG = 0x7f0a020f;

  private T() {
  }

  public static LifecycleOwner e(View view) {
    for (View current = view; current != null; ) {
      Object owner = current.getTag(TAG);
      if (owner != null) {
        return (LifecycleOwner) owner;
      }
      ViewParent parent = current.getParent();
      current = parent instanceof View ? (View) parent : null;
    }
    return null;
  }

  public static void g(View view, LifecycleOwner owner) {
    view.setTag(TAG, owner);
  }
}
