// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer, together with the future it
// completes with a value or a failure.
package futures;

import concurrent.ListenableResult;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Unlike CallbackToFutureAdapter.Completer, which only settles its future, this stub is a future
 * itself and has no setCancelled.
 */
public class Completer<T> implements ListenableResult<T> {
  public final AdapterFuture<T> future = new AdapterFuture<>();

  public boolean set(T value) {
    return future.complete(value);
  }

  public boolean setException(Throwable error) {
    return future.completeExceptionally(error);
  }

  /** Completes the same way as a finished source future. */
  public void setFrom(Future<T> source) {
    try {
      set(source.get());
    } catch (ExecutionException e) {
      setException(e.getCause());
    } catch (Exception e) {
      setException(e);
    }
  }

  @Override
  public boolean cancel(boolean mayInterrupt) {
    return future.cancel(mayInterrupt);
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public T get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }
}
