/*
 * Applies a status bar style string for an activity: mode 0 goes through the window insets
 * controller, and any other mode goes through StatusBarModule.b.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;


import com.facebook.react.modules.statusbar.StatusBarModule;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyleTask implements Runnable {

  public final int mode;

  public final Activity activity;

  public final String style;

  public StatusBarStyleTask(Activity activity, String style, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.style = style;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int mode = this.mode;
    Activity activity = this.activity;
    String style = this.style;
    switch (mode) {
      case 0:
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // A null style makes the equals call below throw NullPointerException, and every string
        // other than dark sets the flag to false.
        Window window = activity.getWindow();
        // Only the exact string "dark" passes true.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(style.equals("dark"));
        break;
      default:
        // Any mode other than 0 lands here, with the style passed on unchecked.
        StatusBarModule.b(activity, style);
        break;
    }
  }
}
