// Stand-in for React Native's WindowUtil.kt: status bar translucency (consume the top inset or not)
// and visibility (full screen or not) of a window.
package com.facebook.react.views.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class WindowUtilKt {
  private WindowUtilKt() {
  }

  public static void setStatusBarTranslucency(Window window, boolean translucent) {
    View decorView = window.getDecorView();
    if (translucent) {
      // No padding is added under the status bar: its inset is consumed.
      decorView.setOnApplyWindowInsetsListener((view, insets) -> {
        WindowInsets applied = view.onApplyWindowInsets(insets);
        return applied.replaceSystemWindowInsets(applied.getSystemWindowInsetLeft(), 0, applied.getSystemWindowInsetRight(),
            applied.getSystemWindowInsetBottom());
      });
    } else {
      decorView.setOnApplyWindowInsetsListener(null);
    }
    decorView.requestApplyInsets();
  }

  public static void setStatusBarVisibility(Window window, boolean hidden) {
    if (hidden) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }
}
