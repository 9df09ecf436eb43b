// Stand-in for androidx.concurrent's ResolvableFuture: a future settled from outside.
package app.concurrent;

import java.util.concurrent.CompletableFuture;

public class FutureTask<V> extends CompletableFuture<V> {
  public boolean setException(Throwable error) {
    return completeExceptionally(error);
  }
}
