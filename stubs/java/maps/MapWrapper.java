// Stand-in for androidx.collection's LruCache entry map: a LinkedHashMap in access order.
package maps;

import java.util.LinkedHashMap;

public final class MapWrapper {
  public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);
}
