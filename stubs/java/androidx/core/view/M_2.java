// Stand-in for androidx.core's ViewCompat (renamed): a is its map of views to property animators.
package androidx.core.view;

import java.util.WeakHashMap;

public final class M_2 {
  public static final WeakHashMap a = new WeakHashMap();

  private M_2() {
  }
}
