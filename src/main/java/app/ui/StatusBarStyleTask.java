package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.w0_2;

import app.media.HostAdapter;

import com.facebook.react.modules.statusbar.StatusBarModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two status-bar updates chosen by mode: 0 sets the bar appearance through an
 * API-level controller, any other value hands the style to StatusBarModule.
 */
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
        HostAdapter hostAdapter = new HostAdapter(decorView);
        Window window = activity.getWindow();
        // API 35, 30 and 26 each get their own controller, older levels the last one. Only the
        // exact string "dark" passes true.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new w0_2(window, hostAdapter)
            : sdk >= 30 ? new androidx.core.view.v0(window, hostAdapter)
            : sdk >= 26 ? new androidx.core.view.u0_2(window, hostAdapter)
            : new androidx.core.view.t0_2(window, hostAdapter)).d(style.equals("dark"));
        break;
      default:
        StatusBarModule.b(activity, style);
        break;
    }
  }
}
