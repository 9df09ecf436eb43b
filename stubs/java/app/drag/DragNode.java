// Stand-in for Compose UI's drag and drop node: attachment, children, the child the drag is in and
// the current target, and its start handler (the target it takes a drag and drop session with, or null).
package app.drag;

import app.callback.DragCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class DragNode {
  public boolean isAttached = true;
  public final List<DragNode> children = new ArrayList<>();
  public DragNode lastChild;
  public Object currentTarget;
  public Function<DragCallback, DragNode> startHandler = event -> null;

  public DragNode getNode() {
    return this;
  }
}
