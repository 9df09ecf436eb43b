// Stand-in for Compose UI's drag and drop target node: its current element.
package app.refs;

public class DragTarget {
  public Object element;
}
