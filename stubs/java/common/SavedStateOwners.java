// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner: the owner a view or its
// nearest ancestor holds.
package common;

import android.view.View;

import views.ViewParents;

public final class SavedStateOwners {
  // The id beside view_tree_view_model_store_owner (0x7f0a0212) in the app's ids, in name order.
  private static final int TAG = 0x7f0a0211;

  private SavedStateOwners() {
  }

  public static Object get(View view) {
    for (View current = view; current != null; ) {
      Object owner = current.getTag(TAG);
      if (owner != null) {
        return owner;
      }
      current = ViewParents.getParent(current) instanceof View ? (View) ViewParents.getParent(current) : null;
    }
    return null;
  }

  public static void set(View view, Object owner) {
    view.setTag(TAG, owner);
  }
}
