/*
 * Key built from a name, an attribute map and a timestamp for hash-based collections: equals
 * compares name and attributes with null-tolerant checks, and hashCode mixes the same two fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class QueryKey {
    public final String name;
    public final Map attributes;
    public final long timestamp;

    public QueryKey(Map attributes, String name, long timestamp) {
        this.name = name;
        this.attributes = attributes;
        this.timestamp = timestamp;
    }

    // The timestamp takes no part in equality.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryKey)) {
            return false;
        }
        QueryKey queryKey = (QueryKey) obj;
        return Intrinsics.areEqual(this.name, queryKey.name) && Intrinsics.areEqual(this.attributes, queryKey.attributes);
    }

    @Override
    public final int hashCode() {
        // Requires non-null name and attributes; for example, attributes hashing to 5 and a name
        // hashing to 2 give 5 + 62 = 67.
        return this.attributes.hashCode() + (this.name.hashCode() * 31);
    }
}
