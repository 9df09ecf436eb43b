// Stand-in for androidx SafeIterableMap: a linked map of entries, looked up from the start.
package collections;

public final class LinkedEntryMap {
    public MapEntry start;
    public MapEntry end;
    public int size;

    public MapEntry get(Object key) {
        MapEntry entry = start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }
}
