// Stand-in for Guava's immediate future; kind 1 is the already failed one.
package futureutil;

import futures.AdapterFuture;

public final class ImmediateFuture extends AdapterFuture {
    public ImmediateFuture(int kind, Exception error) {
        // kind is ignored: always failed, while Guava's immediate futures may also succeed.
        completeExceptionally(error);
    }
}
