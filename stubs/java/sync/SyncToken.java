// Stand-in for the lock object of an LRU cache.
package sync;

public final class SyncToken {
}
