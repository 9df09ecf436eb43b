// Stand-in for Compose runtime's MutableVector: a growable array whose backing array is read directly.
package app.table;

import java.util.Arrays;

public class NodeVector {
  public Object[] content = new Object[16];
  public int size;

  public void add(int index, Object element) {
    if (size == content.length) {
      content = Arrays.copyOf(content, size * 2);
    }
    System.arraycopy(content, index, content, index + 1, size - index);
    content[index] = element;
    size++;
  }

  public Object removeAt(int index) {
    Object removed = content[index];
    System.arraycopy(content, index + 1, content, index, size - index - 1);
    content[--size] = null;
    return removed;
  }

  public void clear() {
    Arrays.fill(content, 0, size, null);
    size = 0;
  }
}
