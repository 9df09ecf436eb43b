// Stand-in for Compose UI's LayoutNode: a node of the UI tree with its children and invalidation flags.
package layout;

import app.internal.SwitchLambda;
import app.state.OwnerView;
import h1.v_2;

public class TreeNode {
  public TreeNode parent;
  public TreeNode lookaheadRoot;
  public OwnerView owner;
  public int depth;
  public boolean zOrderInvalid;
  public boolean childrenInvalid;
  public boolean measurementsInvalid;
  public final v_2 layoutNode = new v_2();
  public final NodeChildren children = new NodeChildren(new SwitchLambda(16, layoutNode));

  /**
   * Unlike Compose, which throws when the child already has a parent or owner, this stub makes no
   * check.
   */
  public void insertAt(int index, TreeNode child) {
    child.parent = this;
    child.depth = depth + 1;
    child.owner = owner;
    children.vector.add(index, child);
    children.onMutated.invoke();
  }

  public void onChildRemoved(TreeNode child) {
    child.parent = null;
    child.owner = null;
  }

  public void invalidateZOrder() {
    zOrderInvalid = true;
  }

  public void invalidateChildren() {
    childrenInvalid = true;
  }

  public void invalidateMeasurements() {
    measurementsInvalid = true;
  }
}
