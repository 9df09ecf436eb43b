// Stand-in for CameraX's EncoderImpl: its state, the free input buffer indexes it is given
// (inputFrames) and processInput, which hands them on to waiting input requests.
package codec;

import java.util.ArrayDeque;
import java.util.Queue;

public class Encoder {
  public enum State {
    CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
  }

  public final String tag;
  public volatile State state = State.CONFIGURED;
  public final Queue<Integer> inputFrames = new ArrayDeque<>();
  public final Queue<Integer> acquiredFrames = new ArrayDeque<>();

  public Encoder(String tag) {
    this.tag = tag;
  }

  public void processInput() {
    while (!inputFrames.isEmpty()) {
      acquiredFrames.offer(inputFrames.poll());
    }
  }

  /** The source has stopped: buffers not yet taken are dropped. */
  public void flush() {
    inputFrames.clear();
  }
}
