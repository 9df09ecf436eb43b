// Stand-in for Compose UI's TraversableNode.Companion.TraverseDescendantsAction.
package app.node;

public enum TraversalResult {
  ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
