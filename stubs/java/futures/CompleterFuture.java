// Stand-in for CallbackToFutureAdapter's SafeFuture (second name): a future over its completer's delegate.
package futures;

import async.ListenableResult;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture<V> implements ListenableResult<V> {
    public final AdapterFuture<V> delegate;

    public CompleterFuture(AdapterFuture<V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // Only cancels the delegate, whereas CallbackToFutureAdapter's SafeFuture also fires its
        // completer's cancellation listeners when the cancel succeeds.
        return delegate.cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
