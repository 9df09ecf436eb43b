// Stand-in for Compose runtime's composition: records the state values read while composing and the
// ones changed since, keyed by value.
package app.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ObservationRecorder implements ObservationTarget {
  /** Value read -> the scopes that read it. */
  public final ScopeMap observations = new ScopeMap();
  /** Derived value -> the values it read. */
  public final ScopeMap derivedObservations = new ScopeMap();
  public final List<Object> changes = new ArrayList<>();
  public Object currentScope;

  public void record(Object value) {
    observations.computeIfAbsent(value, k -> new LinkedHashSet<>()).add(currentScope);
  }

  public void recordChange(Object value) {
    changes.add(value);
  }

  public static final class ScopeMap extends HashMap<Object, Set<Object>> {
    public boolean contains(Object key) {
      return containsKey(key);
    }
  }
}
