/*
 * Runs one of three frame callbacks picked by kind: a relayout of a wrap-content layout, a
 * relayout of an exact layout, or an idle-timer tick for the timer manager. Each layout kind
 * clears its scheduled flag, then measures with the current size and lays out at the current
 * bounds.
 */
package app.ui;

import android.view.Choreographer;
import android.view.View;

import com.facebook.react.modules.core.JavaTimerManager;

public final class FrameDispatcher implements Choreographer.FrameCallback {

  public final int kind;

  public final Object target;

  public FrameDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    switch (kind) {
      case 0:
        WrapContentLayout wrapLayout = (WrapContentLayout) target;
        wrapLayout.relayoutScheduled = false;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the layout may measure smaller than its
        // current size; kind 1 below uses 1073741824, MeasureSpec.EXACTLY, which pins it to that
        // size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(wrapLayout.getWidth(), Integer.MIN_VALUE);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(wrapLayout.getHeight(), Integer.MIN_VALUE);
        wrapLayout.measure(widthSpec, heightSpec);
        wrapLayout.layout(wrapLayout.getLeft(), wrapLayout.getTop(), wrapLayout.getRight(), wrapLayout.getBottom());
        break;
      case 1:
        ExactLayout exactLayout = (ExactLayout) target;
        exactLayout.relayoutScheduled = false;
        int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(exactLayout.getWidth(), 1073741824);
        int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(exactLayout.getHeight(), 1073741824);
        exactLayout.measure(exactWidthSpec, exactHeightSpec);
        exactLayout.layout(exactLayout.getLeft(), exactLayout.getTop(), exactLayout.getRight(), exactLayout.getBottom());
        break;
      default:
        // When l0 is true and m0 is false, the frame ends here and this callback is not passed to
        // Z.b again.
        if (((JavaTimerManager) target).l0.get() && !((JavaTimerManager) target).m0.get()) {
          return;
        }
        // Cancel the previous idle task and post a new one for this frame.
        timers.IdleFrameTask previousTask = ((JavaTimerManager) target).p0;
        if (previousTask != null) {
          previousTask.cancelled = true;
        }
        // The new task carries this frame's time and runs on the JS queue thread; the previous
        // task has already been flagged cancelled.
        timers.IdleFrameTask task = new timers.IdleFrameTask((JavaTimerManager) target, frameTimeNanos);
        ((JavaTimerManager) target).p0 = task;
        ((JavaTimerManager) target).X.runOnJSQueueThread(task);
        ((JavaTimerManager) target).Z.b(timers.FrameCallbackType.IDLE_EVENT, this);
        break;
    }
  }
}
