// Stand-in for Compose runtime's Snapshot: the snapshot ids it holds open.
package snapshots;

public class SnapshotFrame {
  private final SnapshotGlobals.IdSet ids;

  public SnapshotFrame(SnapshotGlobals.IdSet ids) {
    this.ids = ids;
  }

  public SnapshotGlobals.IdSet ids() {
    return ids;
  }
}
