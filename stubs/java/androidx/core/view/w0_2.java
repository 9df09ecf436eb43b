// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (renamed).
package androidx.core.view;

import android.view.Window;

import app.media.HostAdapter;

public class w0_2 extends v0 {
  public w0_2(Window window, HostAdapter keyboardController) {
    super(window, keyboardController);
  }
}
