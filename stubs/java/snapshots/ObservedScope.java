// Stand-in for Compose runtime's SnapshotStateObserver.ObservedScopeMap: the values each scope read
// and, per value, the scopes that read it.
package snapshots;

import collection.SlotMap;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ObservedScope {
  public Object scopeKey;
  public int token;
  public SlotMap currentSlots;
  public final Map<Object, SlotMap> scopeMap = new HashMap<>();
  public final Map<Object, Set<Object>> valueToScopes = new HashMap<>();

  /** Records that scope read value in pass token; a value first read in this pass adds the scope. */
  public void recordRead(Object value, int token, Object scope, SlotMap recorded) {
    if (recorded.put(value, token) != token) {
      valueToScopes.computeIfAbsent(value, k -> new LinkedHashSet<>()).add(scope);
    }
  }
}
