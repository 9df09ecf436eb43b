// Stand-in for Compose UI's DepthSortedSet: nodes waiting for a pass, by depth.
package ordering;

import layout.NodeTreeSet;
import layout.TreeNode;

public class DepthOrderedSet {
  public final int flags;
  public final NodeTreeSet nodes = new NodeTreeSet();

  public DepthOrderedSet(int flags) {
    this.flags = flags;
  }

  /**
   * Any node is added in this stub; Compose's DepthSortedSet throws for a node that is not
   * attached.
   */
  public void add(TreeNode node) {
    nodes.add(node);
  }
}
