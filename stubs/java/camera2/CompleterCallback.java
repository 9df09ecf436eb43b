// Stand-in for a capture callback that finishes a completer.
package camera2;

import futures.FutureCompleter;

public final class CompleterCallback {
    public final FutureCompleter completer;

    public CompleterCallback(FutureCompleter completer, int kind) {
        this.completer = completer;
    }
}
