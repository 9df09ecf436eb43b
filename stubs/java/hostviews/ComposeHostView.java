// Stand-in for Compose's ComposeView: a view that shows its composable content (composed anew each
// time the content is set) under a parent composition context.
package hostviews;

import android.content.Context;
import android.widget.FrameLayout;

import composition.ComposableContent;

public class ComposeHostView extends FrameLayout {
  public Object parentCompositionContext;

  public ComposeHostView(Context context) {
    super(context);
  }

  public void setParentCompositionContext(Object parent) {
    parentCompositionContext = parent;
  }

  public void setContent(ComposableContent content) {
    removeAllViews();
    content.compose(this);
  }
}
