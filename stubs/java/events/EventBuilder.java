// Stand-in for datatransport's EventInternal.Builder.
package events;

import java.util.HashMap;
import java.util.Map;
import transport.EventRecord;

public final class EventBuilder {
    private final byte[] payload;
    private final Map<String, String> metadata;

    public EventBuilder(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(payload, metadata);
    }
}
