// Stand-in for datatransport's SynchronizationGuard.
package synchronization;

public interface SyncGuard {
}
