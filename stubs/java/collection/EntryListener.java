// Stand-in for Compose runtime's derived-state observer: told when a read value is dropped.
package collection;

public interface EntryListener {
  void discard(Object value);
}
