// Stand-in for Fresco's frame cache entry observer: a frame that becomes exclusive (no client uses it)
// joins the owner's free keys; one that is used again leaves them.
package callbacks;

import java.util.LinkedHashSet;
import java.util.function.BiConsumer;
import notifications.ComponentHolder;

public class CacheCallback implements BiConsumer<Object, Boolean> {
  private final int kind;
  private final ComponentHolder owner;

  public CacheCallback(int kind, ComponentHolder owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void accept(Object key, Boolean exclusive) {
    synchronized (owner) {
      LinkedHashSet<Object> freeKeys = (LinkedHashSet<Object>) owner.quaternary;
      if (exclusive) {
        freeKeys.add(key);
      } else {
        freeKeys.remove(key);
      }
    }
  }
}
