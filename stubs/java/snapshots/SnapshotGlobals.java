// Stand-in for Compose runtime's global snapshot state: its lock and the set of open snapshot ids.
package snapshots;

import java.util.BitSet;

public final class SnapshotGlobals {
  public static final Object lock = new Object();
  public static IdSet openIds = new IdSet(new BitSet());

  /** Stand-in for Compose runtime's SnapshotIdSet: an immutable set of ids. */
  public static final class IdSet {
    private final BitSet bits;

    public IdSet(BitSet bits) {
      this.bits = (BitSet) bits.clone();
    }

    public IdSet plus(IdSet other) {
      BitSet union = (BitSet) bits.clone();
      union.or(other.bits);
      return new IdSet(union);
    }

    public boolean get(int id) {
      return bits.get(id);
    }
  }
}
