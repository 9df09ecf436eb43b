// Stand-in for androidx.collection's MutableObjectIntMap: an open-addressing map from object keys to
// int values. Each metadata word holds eight control bytes, one per slot: 0x80 empty, 0xFE deleted,
// below 0x80 filled (seven bits of the key's hash). Capacity is 2^n - 1 slots.
package collection;

import java.util.Arrays;
import java.util.Objects;

public final class SlotMap {
  private static final int EMPTY = 0x80;
  private static final int DELETED = 0xFE;
  public long[] metadata;
  public Object[] keys;
  public int[] values;
  private int capacity;
  private int used;
  private int size;

  public SlotMap() {
    init(7);
  }

  private void init(int capacity) {
    this.capacity = capacity;
    metadata = new long[(capacity + 15) / 8];
    Arrays.fill(metadata, 0x8080808080808080L);
    keys = new Object[capacity];
    values = new int[capacity];
    used = 0;
    size = 0;
  }

  public int size() {
    return size;
  }

  private int control(int index) {
    return (int) (metadata[index >> 3] >>> ((index & 7) * 8)) & 0xFF;
  }

  private void setControl(int index, int value) {
    int shift = (index & 7) * 8;
    metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
  }

  private int find(Object key) {
    int hash = Objects.hashCode(key);
    int start = Math.floorMod(hash, capacity);
    for (int n = 0; n < capacity; n++) {
      int index = (start + n) % capacity;
      int c = control(index);
      if (c == EMPTY) {
        return -1;
      }
      if (c == (hash & 0x7F) && Objects.equals(keys[index], key)) {
        return index;
      }
    }
    return -1;
  }

  /** Returns the value stored for key, or def when there is none. */
  public int getOrDefault(Object key, int def) {
    int index = find(key);
    return index < 0 ? def : values[index];
  }

  /** Stores value for key; returns the previous value, or -1 when the key was absent. */
  public int put(Object key, int value) {
    int index = find(key);
    if (index >= 0) {
      int previous = values[index];
      values[index] = value;
      return previous;
    }
    // This always grows the table, counting deleted slots as used; androidx instead clears deleted
    // slots in place when few entries are live.
    if (used + 1 > capacity * 7 / 8) {
      Object[] oldKeys = keys;
      int[] oldValues = values;
      long[] oldMetadata = metadata;
      int oldCapacity = capacity;
      init(capacity * 2 + 1);
      for (int i = 0; i < oldCapacity; i++) {
        if (((oldMetadata[i >> 3] >>> ((i & 7) * 8)) & 0x80) == 0) {
          put(oldKeys[i], oldValues[i]);
        }
      }
    }
    int hash = Objects.hashCode(key);
    index = Math.floorMod(hash, capacity);
    while (control(index) < EMPTY) {
      index = (index + 1) % capacity;
    }
    if (control(index) == EMPTY) {
      used++;
    }
    setControl(index, hash & 0x7F);
    keys[index] = key;
    values[index] = value;
    size++;
    return -1;
  }

  public void removeAt(int index) {
    setControl(index, DELETED);
    keys[index] = null;
    size--;
  }
}
