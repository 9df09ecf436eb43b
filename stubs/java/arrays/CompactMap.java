// Stand-in for androidx.collection's ArrayMap.
package arrays;

import java.util.HashMap;

/**
 * A hash table here, unlike ArrayMap's sorted arrays, so iteration order can differ.
 */
public class CompactMap extends HashMap<Object, Object> {
  public CompactMap(int capacity) {
    super(Math.max(capacity, 1));
  }
}
