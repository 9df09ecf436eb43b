// Stand-in for AppCompat's ContextThemeWrapper: a context wrapper with its own theme resource.
package androidx.appcompat.view;

import android.content.Context;

/**
 * Extends the framework ContextThemeWrapper, unlike AppCompat's, which extends ContextWrapper and
 * applies the theme itself.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
  private final int themeResId;

  public ContextThemeWrapper(Context base, int themeResId) {
    super(base, themeResId);
    this.themeResId = themeResId;
  }

  public int getThemeResId() {
    return themeResId;
  }
}
