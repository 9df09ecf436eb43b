// Stand-in for Guava's ListenableFuture.
package concurrent;

import java.util.concurrent.Future;

/**
 * Lacks addListener, which Guava's ListenableFuture declares.
 */
public interface ListenableResult<V> extends Future<V> {
}
