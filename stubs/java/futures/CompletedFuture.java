// Stand-in for CameraX's Futures.immediateFuture: a future already done with its value.
package futures;

import concurrent.ListenableResult;
import java.util.concurrent.TimeUnit;

public final class CompletedFuture<V> implements ListenableResult<V> {
  public static final CompletedFuture<Object> NULL_FUTURE = new CompletedFuture<>(null);

  private final V value;

  public CompletedFuture(V value) {
    this.value = value;
  }

  @Override
  public boolean cancel(boolean mayInterrupt) {
    return false;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public boolean isDone() {
    return true;
  }

  @Override
  public V get() {
    return value;
  }

  @Override
  public V get(long timeout, TimeUnit unit) {
    return value;
  }
}
