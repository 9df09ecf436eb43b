// Stand-in for Fresco's CountingMemoryCache.Entry: a cached value, how many clients use it, and who is told
// when it stops being exclusive.
package cache;

import java.util.function.BiConsumer;
import references.ResourceRef;

public class CacheEntry {
  public final Object key;
  public final ResourceRef valueRef;
  public int clientCount;
  public BiConsumer<Object, Boolean> observer;

  public CacheEntry(Object key, ResourceRef valueRef, BiConsumer<Object, Boolean> observer) {
    this.key = key;
    this.valueRef = valueRef;
    this.observer = observer;
  }
}
