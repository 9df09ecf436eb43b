/*
 * requestLayout forwards to the superclass and then posts at most one Choreographer frame
 * callback, so many requests before the next frame lead to a single FrameDispatcher run. The
 * relayout kind given to the constructor selects which FrameDispatcher behaviour runs, and
 * onLayout is empty.
 */
package app.ui;

import android.content.Context;
import android.view.Choreographer;

/**
 * A layout that measures itself at most at its current size; a layout request is carried out on
 * the next frame.
 */
public class WrapContentLayout extends StateViewGroupA {

  /**
   * Nothing here clears it. Until it is set back to false, later requestLayout calls post no
   * further frame callback.
   */
  public boolean relayoutScheduled;

  private final int relayoutKind;

  public WrapContentLayout(Context context) {
    this(context, 0);
  }

  /** The kind of FrameDispatcher that carries out the layout request. */
  protected WrapContentLayout(Context context, int relayoutKind) {
    super(context);
    this.relayoutKind = relayoutKind;
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
    if (!relayoutScheduled) {
      relayoutScheduled = true;
      Choreographer.getInstance().postFrameCallback(new FrameDispatcher(relayoutKind, this));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }
}
