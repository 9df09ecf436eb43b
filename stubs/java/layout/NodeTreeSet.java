// Stand-in for Compose UI's TreeSet of layout nodes, shallow nodes first.
package layout;

import java.util.Comparator;
import java.util.TreeSet;

public class NodeTreeSet extends TreeSet<TreeNode> {
  public NodeTreeSet() {
    super(Comparator.<TreeNode>comparingInt(node -> node.depth).thenComparingInt(System::identityHashCode));
  }
}
