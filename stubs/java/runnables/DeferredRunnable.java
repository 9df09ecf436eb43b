// Stand-in for AudioSource's release step (kind 27).
package runnables;

import audio.AudioInput;
import futures.FutureCompleter;

public final class DeferredRunnable implements Runnable {
    private final AudioInput audioInput;
    private final FutureCompleter completer;

    public DeferredRunnable(AudioInput audioInput, int kind, FutureCompleter completer) {
        this.audioInput = audioInput;
        this.completer = completer;
    }

    @Override
    public void run() {
        audioInput.released = true;
        completer.set(null);
    }
}
