// Stand-in for a future that can be cancelled.
package futures;

import java.util.concurrent.Future;

public interface CancellableFuture<V> extends Future<V> {
}
