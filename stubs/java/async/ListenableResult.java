// Stand-in for Guava's ListenableFuture (second name).
package async;

import listenable.FutureResult;

public interface ListenableResult<V> extends FutureResult<V> {
}
