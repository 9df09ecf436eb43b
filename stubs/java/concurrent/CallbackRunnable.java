// Stand-in for VideoCapture's stream update cancellation (kind 18): removes the callback unless it was handled already.
package concurrent;

import capture.VideoStreamSetup;
import java.util.concurrent.atomic.AtomicBoolean;
import video.StreamUpdateCallback;

public final class CallbackRunnable implements Runnable {
    private final AtomicBoolean handled;
    private final VideoStreamSetup setup;
    private final StreamUpdateCallback callback;

    public CallbackRunnable(AtomicBoolean handled, VideoStreamSetup setup, StreamUpdateCallback callback, int kind) {
        this.handled = handled;
        this.setup = setup;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!handled.getAndSet(true)) {
            setup.sessionConfig.removeCallback(callback);
        }
    }
}
