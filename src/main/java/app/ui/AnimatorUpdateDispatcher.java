/*
 * Relays each animation frame to a window: the animated value becomes that window's status bar
 * colour.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.Window;

/**
 * Animator update listener; kind 0 sets the target window's status bar to the animated colour.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

  public final int kind;

  public final Object target;

  public AnimatorUpdateDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The casts run for every kind value, so target must be a Window and the animated value an
   * Integer, or each update throws ClassCastException.
   */
  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    ((Window) target).setStatusBarColor((Integer) animator.getAnimatedValue());
  }
}
