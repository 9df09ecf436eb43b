// Stand-in for CallbackToFutureAdapter.Completer: completes its future with a value or a failure.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class Completer {
    public final AdapterFuture future = new AdapterFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Completes the same way as a finished source future. */
    public void setFrom(Future source) {
        try {
            set(source.get());
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        }
    }
}
