// Stand-in for Guava's FluentFuture.from: a chainable view of a listenable future.
package futureutil;

import listenable.FutureResult;

public final class FutureChain {
    public static FutureResult from(FutureResult future) {
        return future;
    }
}
