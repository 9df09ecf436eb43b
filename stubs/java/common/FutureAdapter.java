// Stand-in for CallbackToFutureAdapter.getFuture (second name).
package common;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;

public final class FutureAdapter {
    public static CompleterFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        try {
            resolver.handleCallback(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return new CompleterFuture(completer.future);
    }
}
