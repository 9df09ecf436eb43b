// Stand-in for kotlin-reflect's compact(): the smallest list holding the same elements.
package utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
  private CollectionUtils() {
  }

  public static List<Object> compact(List<Object> list) {
    if (list.isEmpty()) {
      return Collections.emptyList();
    }
    if (list.size() == 1) {
      return Collections.singletonList(list.get(0));
    }
    if (list instanceof ArrayList) {
      ((ArrayList<Object>) list).trimToSize();
    }
    return list;
  }
}
