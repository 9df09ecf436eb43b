// Stand-in for CallbackToFutureAdapter.getFuture: gives the resolver a new completer and returns its future.
package concurrent;

import futures.AdapterFuture;
import futures.Completer;
import futures.Resolver;

public final class FutureAdapter {
    public static AdapterFuture getFuture(Resolver resolver) {
        Completer completer = new Completer();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
