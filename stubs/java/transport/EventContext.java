// Stand-in for datatransport's TransportContext: backend, priority and extras.
package transport;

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

    public static Builder builder() {
        Builder builder = new Builder();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }

    /** Stand-in for TransportContext.Builder. */
    public static final class Builder {
        public EventPriority priority;
        public byte[] extras;
        private String backendName;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        /**
         * A missing backend name gives null here, unlike TransportContext's builder, which throws
         * IllegalStateException for missing properties.
         */
        public EventContext build() {
            return new EventContext(backendName, priority, extras);
        }
    }
}
