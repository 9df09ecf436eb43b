// Stand-in for Compose runtime's parent snapshot, from which a nested snapshot is taken.
package snapshots;

public class SnapshotParent {
}
