// Stand-in for Compose UI's drag and drop node: attachment, children, the child the drag is in and
// the current target.
package app.drag;

import java.util.ArrayList;
import java.util.List;

public class DragNode {
  public boolean isAttached = true;
  public final List<DragNode> children = new ArrayList<>();
  public DragNode lastChild;
  public Object currentTarget;

  public DragNode getNode() {
    return this;
  }
}
