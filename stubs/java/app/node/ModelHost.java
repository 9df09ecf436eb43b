// Stand-in for Compose UI's AlignmentLinesOwner (a layout node): whether it is placed, its
// alignment lines and its chain of coordinators.
package app.node;

import app.measure.PropertyKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelHost {
  public boolean ready = true;
  private final State state = new State();
  private final Node root;

  public ModelHost(Node root) {
    this.root = root;
  }

  public boolean isReady() {
    return ready;
  }

  public State state() {
    return state;
  }

  /** Lays the children out again, which recalculates the lines. */
  public void refresh() {
    // Only clears the pending flag, unlike Compose: nothing is laid out and valuesByKey stays as
    // it was.
    state.pending = false;
  }

  public Node rootNode() {
    return root;
  }

  /** Stand-in for Compose UI's AlignmentLines state: dirty flag and the lines last calculated. */
  public static class State {
    public boolean pending;
    public final Map<PropertyKey, Integer> valuesByKey = new LinkedHashMap<>();
  }

  /** Stand-in for Compose UI's NodeCoordinator: the coordinator it is wrapped by and its lines. */
  public static class Node {
    public final Node parent;
    public final Map<PropertyKey, Integer> values = new LinkedHashMap<>();

    public Node(Node parent) {
      this.parent = parent;
    }
  }
}
