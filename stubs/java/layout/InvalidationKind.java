// Stand-in for Compose UI's invalidation passes of a layout node.
package layout;

public enum InvalidationKind {
  MEASURE, LAYOUT, LOOKAHEAD_MEASURE, LOOKAHEAD_LAYOUT
}
