/*
 * Same as WrapContentLayout, except that relayout kind 1 selects the FrameDispatcher posted for
 * layout requests.
 */
package app.ui;

import android.content.Context;

/**
 * A layout that keeps its current size exactly; a layout request is carried out on the next frame.
 */
public class ExactLayout extends WrapContentLayout {

  public ExactLayout(Context context) {
    super(context, 1);
  }
}
