// Stand-in for Guava's ListenableFuture: a future that runs listeners once it completes.
package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface FutureResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
