// Stand-in for Compose UI's TypefaceRequestCache: a lock and the result cache it guards.
package flow;

import locks.MonitorLock;

import lru.LruStore;

public class CacheHolder {
  public final MonitorLock lock = new MonitorLock();
  public final LruStore cache = new LruStore(16);
}
