// Stand-in for Futures.immediateFuture(null): the already completed empty future.
package futureutils;

import futures.AdapterFuture;

public final class CompletedFutures {
    public static final AdapterFuture EMPTY = new AdapterFuture();

    static {
        EMPTY.complete(null);
    }
}
