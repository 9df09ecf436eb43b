// Stand-in for the listener that completes a future with the SurfaceRequest result.
package rendering;

import androidx.core.util.Consumer;
import futures.Completer;

public final class SurfaceResultCallback implements Consumer<Object> {
    private final Completer completer;

    public SurfaceResultCallback(int kind, Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(result);
    }
}
