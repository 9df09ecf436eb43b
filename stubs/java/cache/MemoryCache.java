// Stand-in for Fresco's MemoryCache.
package cache;

public interface MemoryCache {
}
