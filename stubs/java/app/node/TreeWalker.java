// Stand-in for Compose UI's traverseDescendants: visits a node's descendants depth first, as the
// visitor's answer for each node directs.
package app.node;

import app.drag.DragNode;

import kotlin.jvm.functions.Function1;

public final class TreeWalker {
  public static void traverseDescendants(DragNode node, Function1 visitor) {
    walk(node, visitor);
  }

  private static boolean walk(DragNode node, Function1 visitor) {
    for (DragNode child : node.children) {
      // Every child is visited with no traverse key check, unlike Compose, which gives the visitor
      // only nodes of the same key.
      Object action = visitor.invoke(child);
      if (action == TraversalResult.CancelTraversal) {
        return false;
      }
      if (action == TraversalResult.ContinueTraversal && !walk(child, visitor)) {
        return false;
      }
    }
    return true;
  }
}
