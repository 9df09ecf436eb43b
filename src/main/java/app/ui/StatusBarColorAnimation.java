/*
 * Animates the activity's status bar color from its current value to the target color inside a
 * guarded run, handing each animated value to an update dispatcher built around the window.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.JSExceptionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarColorAnimation extends GuardedRunnable {

  public final Activity activity;

  public final Integer targetColor;

  public final boolean show;

  public StatusBarColorAnimation(Activity activity, Integer targetColor, boolean show, JSExceptionHandler handler) {
    super(handler);
    this.activity = activity;
    this.targetColor = targetColor;
    this.show = show;
    Intrinsics.checkNotNull(handler);
  }

  @Override
  public final void runGuarded() {
    Activity activity = this.activity;
    boolean show = this.show;
    Window window = activity.getWindow();
    int statusBarColor = window.getStatusBarColor();
    // The start color is read when run executes, so any change made after construction becomes the
    // animation's starting point.
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(statusBarColor), this.targetColor);
    animator.addUpdateListener(new AnimatorUpdateDispatcher(0, window));
    // Hiding jumps straight to the target after a 300 ms delay with zero duration; showing fades
    // over 300 ms starting at once.
    if (!show) {
      animator.setDuration(0L).setStartDelay(300L);
    } else {
      animator.setDuration(300L).setStartDelay(0L);
    }
    animator.start();
  }
}
