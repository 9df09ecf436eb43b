// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl26 (renamed).
package androidx.core.view;

import android.view.Window;

import app.media.HostAdapter;

public class u0_2 extends t0_2 {
  public u0_2(Window window, HostAdapter keyboardController) {
    super(window, keyboardController);
  }
}
