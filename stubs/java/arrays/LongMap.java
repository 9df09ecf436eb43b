// Stand-in for androidx.collection's LongSparseArray; built from another map's entries, or empty from null.
package arrays;

import java.util.TreeMap;

public class LongMap extends TreeMap<Long, Object> {
  public LongMap(LongMap source) {
    if (source != null) {
      putAll(source);
    }
  }
}
