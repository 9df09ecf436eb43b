// Stand-in for Compose runtime's Composer: holds the composition locals provided around the content
// being composed.
package app.callbacks;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ComposeContext {
  public final ArrayDeque<Map<Object, Object>> provided = new ArrayDeque<>();

  void push(ProvidedEntry[] entries) {
    // Each scope holds only its own entries, with no outer values merged in, unlike Compose's
    // provided scopes.
    Map<Object, Object> scope = new HashMap<>();
    for (ProvidedEntry entry : entries) {
      scope.put(entry.key, entry.value);
    }
    provided.push(scope);
  }

  void pop() {
    provided.pop();
  }
}
