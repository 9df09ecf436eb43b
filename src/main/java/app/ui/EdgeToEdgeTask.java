/*
 * Applies an edge-to-edge or status bar translucency change for an Activity inside a guarded run,
 * and the constructor used decides the mode. The handler constructor gives mode 0, which attaches
 * or detaches the shared insets listener on the decor view. The context constructor gives mode 1,
 * which sets status bar translucency on the window.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.views.view.WindowUtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeToEdgeTask extends GuardedRunnable {

  public final int mode;

  public final Activity activity;

  public final boolean translucent;

  public EdgeToEdgeTask(Activity activity, boolean translucent, JSExceptionHandler handler) {
    super(handler);
    this.mode = 0;
    this.activity = activity;
    this.translucent = translucent;
    Intrinsics.checkNotNull(handler);
  }

  public EdgeToEdgeTask(Activity activity, boolean translucent, ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
    this.mode = 1;
    this.activity = activity;
    this.translucent = translucent;
    Intrinsics.checkNotNull(reactApplicationContext);
  }

  @Override // com.facebook.react.bridge.GuardedRunnable
  public final void runGuarded() {
    int mode = this.mode;
    boolean enabled = this.translucent;
    Activity activity = this.activity;
    switch (mode) {
      case 0:
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        InsetsListener listener = EdgeToEdgeState.insetsListener;
        InsetsObserver observer = InsetsObserver.INSTANCE;
        if (enabled) {
          // Enabling attaches the observer to the decor view and adds the listener; disabling only
          // removes the listener and leaves the observer attached.
          InsetsObserver.INSTANCE.attach(decorView);
          InsetsObserver.listeners.add(listener);
        } else {
          InsetsObserver.listeners.remove(listener);
        }
        // Both branches request insets again, so the decor view receives them under the updated
        // listener set.
        ViewCompat.requestApplyInsets(decorView);
        break;
      default:
        Window window = activity.getWindow();
        // A null window skips the change quietly.
        if (window != null) {
          WindowUtilKt.setStatusBarTranslucency(window, enabled);
        }
        break;
    }
  }
}
