// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (renamed), handing on to
// WindowInsetsControllerCompat for the window.
package androidx.core.view;

import android.view.Window;

import app.media.HostAdapter;

import compat.InsetsAppearanceController;

public class t0_2 implements InsetsAppearanceController {
  public final WindowInsetsControllerCompat controller;

  public t0_2(Window window, HostAdapter keyboardController) {
    controller = new WindowInsetsControllerCompat(window, window.getDecorView());
  }

  @Override
  public void c(boolean light) {
    controller.setAppearanceLightNavigationBars(light);
  }

  @Override
  public void d(boolean light) {
    controller.setAppearanceLightStatusBars(light);
  }
}
