// Stand-in for datatransport's EventInternal: payload and metadata.
package transport;

import events.EventBuilder;
import java.util.Map;
import java.util.TreeMap;

public final class EventRecord {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new TreeMap<>(metadata);
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(payload, metadata);
    }
}
