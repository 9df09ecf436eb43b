// Stand-in for WorkManager's SettableFuture: a future completed by set or setException.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;

/**
 * Built on CompletableFuture with a public constructor, unlike WorkManager's SettableFuture, which
 * is made through create().
 */
public final class SettableFuture<V> extends CompletableFuture<V> {
  public boolean set(V value) {
    return complete(value);
  }

  public boolean setException(Throwable throwable) {
    return completeExceptionally(throwable);
  }
}
