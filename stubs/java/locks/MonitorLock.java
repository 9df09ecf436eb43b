// Stand-in for Compose UI's font cache lock object.
package locks;

public final class MonitorLock {
}
