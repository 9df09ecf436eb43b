// Stand-in for Compose runtime's ScopeMap operations on a map of value -> set of scopes.
package util;

import java.util.Map;
import java.util.Set;

public final class CacheOps {
  /** Removes scope from key's set; a key left with no scope is removed. */
  public static void removeValue(Map<Object, Set<Object>> map, Object key, Object scope) {
    Set<Object> scopes = map.get(key);
    if (scopes != null && scopes.remove(scope) && scopes.isEmpty()) {
      map.remove(key);
    }
  }

  public static void removeKey(Map<Object, Set<Object>> map, Object key) {
    map.remove(key);
  }
}
