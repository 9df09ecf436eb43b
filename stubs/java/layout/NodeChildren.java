// Stand-in for Compose UI's MutableVectorWithMutationTracking: a node's children and the callback run after
// each change.
package layout;

import app.internal.SwitchLambda;
import app.table.NodeVector;

/**
 * Changing vector directly does not run onMutated in this stub; Compose's tracking vector runs its
 * callback on each change itself.
 */
public class NodeChildren {
  public final NodeVector vector = new NodeVector();
  public final SwitchLambda onMutated;

  public NodeChildren(SwitchLambda onMutated) {
    this.onMutated = onMutated;
  }
}
