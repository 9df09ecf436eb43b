// Stand-in for Compose UI's SemanticsPropertyReceiver: a map of semantics keys to values.
package app.resource;

import java.util.HashMap;
import java.util.Map;

public class ResourceBuilder {
  public final Map<Object, Object> values = new HashMap<>();

  public void set(Object key, Object value) {
    values.put(key, value);
  }
}
