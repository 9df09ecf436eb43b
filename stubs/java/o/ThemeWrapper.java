// Stand-in for AppCompat's ContextThemeWrapper: a context wrapper with its own theme resource.
package o;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeWrapper extends ContextThemeWrapper {
  public final int themeResId;

  public ThemeWrapper(Context base, int themeResId) {
    super(base, themeResId);
    this.themeResId = themeResId;
  }
}
