// Stand-in for Fresco's CountingMemoryCache: all entries, and the exclusive ones no client uses.
package cache;

import collections.CountingMap;

public class CountingCache implements MemoryCache {
  public final CountingMap exclusiveEntries = new CountingMap();
  public final CountingMap entries = new CountingMap();

  public static void notifyExclusiveEntryRemoval(CacheEntry entry) {
    if (entry != null && entry.observer != null) {
      entry.observer.accept(entry.key, false);
    }
  }
}
