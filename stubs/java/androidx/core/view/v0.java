// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (renamed).
package androidx.core.view;

import android.view.Window;

import app.media.HostAdapter;

public class v0 extends t0_2 {
  public v0(Window window, HostAdapter keyboardController) {
    super(window, keyboardController);
  }
}
