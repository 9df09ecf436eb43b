// Stand-in for androidx.collection's LruCache: keeps at most maxSize entries, dropping the least
// recently used.
package lru;

import java.util.Iterator;

import maps.MapWrapper;

import sync.SyncToken;

public class LruStore {
  public final SyncToken mutex = new SyncToken();
  public final MapWrapper entries = new MapWrapper();
  public int size;
  private final int maxSize;

  public LruStore(int maxSize) {
    this.maxSize = maxSize;
  }

  public Object get(Object key) {
    synchronized (mutex) {
      return entries.map.get(key);
    }
  }

  /**
   * Null keys and values are accepted in this stub; androidx's LruCache throws
   * NullPointerException for them.
   */
  public Object put(Object key, Object value) {
    synchronized (mutex) {
      Object previous = entries.map.put(key, value);
      if (previous == null) {
        size++;
      }
      Iterator<Object> eldest = entries.map.keySet().iterator();
      while (size > maxSize && eldest.hasNext()) {
        eldest.next();
        eldest.remove();
        size--;
      }
      return previous;
    }
  }
}
