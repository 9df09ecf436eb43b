// Stand-in for CallbackToFutureAdapter's SafeFuture: the future that a Completer completes.
package futures;

import async.ListenableResult;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class AdapterFuture<V> extends CompletableFuture<V> implements ListenableResult<V> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
