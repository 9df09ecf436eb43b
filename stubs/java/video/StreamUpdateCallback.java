// Stand-in for VideoCapture's stream update capture callback.
package video;

import capture.VideoStreamSetup;
import futures.FutureCompleter;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateCallback {
    public final AtomicBoolean handled;
    public final FutureCompleter completer;
    public final VideoStreamSetup setup;

    public StreamUpdateCallback(AtomicBoolean handled, FutureCompleter completer, VideoStreamSetup setup) {
        this.handled = handled;
        this.completer = completer;
        this.setup = setup;
    }
}
