// Stand-in for a set of registered listeners.
package listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
