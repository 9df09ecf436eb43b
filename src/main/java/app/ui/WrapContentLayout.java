package app.ui;

import android.content.Context;
import android.view.Choreographer;

/**
 * A layout that measures itself at most at its current size; a layout request is carried out on
 * the next frame.
 */
public class WrapContentLayout extends StateViewGroupA {

  public boolean relayoutScheduled;

  public WrapContentLayout(Context context) {
    super(context);
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
    if (!relayoutScheduled) {
      relayoutScheduled = true;
      Choreographer.getInstance().postFrameCallback(new FrameDispatcher(0, this));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }
}
