// Stand-in for androidx.collection's SimpleArrayMap.
package arrays;

import java.util.HashMap;

/**
 * A hash table here, unlike SimpleArrayMap's sorted arrays, so iteration order can differ.
 */
public class SimpleMap<K, V> extends HashMap<K, V> {
  public SimpleMap(int capacity) {
    super(Math.max(capacity, 1));
  }
}
