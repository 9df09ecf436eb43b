package app.ui;

import android.content.Context;
import android.view.Choreographer;

/**
 * A layout that keeps its current size exactly; a layout request is carried out on
 * the next frame.
 */
public class ExactLayout extends StateViewGroupB {

  public boolean relayoutScheduled;

  public ExactLayout(Context context) {
    super(context);
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
    if (!relayoutScheduled) {
      relayoutScheduled = true;
      Choreographer.getInstance().postFrameCallback(new FrameDispatcher(1, this));
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }
}
