// Stand-in for Compose runtime's SnapshotStateObserver: its lock and the scope being observed.
package snapshots;

public class SnapshotObserver {
  public final Object lock = new Object();
  public ObservedScope currentScope;
}
