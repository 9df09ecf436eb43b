// Stand-in for datatransport's TransportContext: backend, priority and extras.
package transport;

import com.facebook.react.devsupport.A_2;
import priority.EventPriority;

public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static A_2 builder() {
        A_2 builder = new A_2();
        builder.h0 = EventPriority.DEFAULT;
        return builder;
    }
}
