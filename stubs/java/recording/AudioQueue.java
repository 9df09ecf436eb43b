// Stand-in for CameraX's ArrayQueue of audio data waiting for the muxer.
package recording;

import encoding.EncodedData;
import java.util.ArrayDeque;

public class AudioQueue extends ArrayDeque<EncodedData> {
  public void enqueue(EncodedData data) {
    addLast(data);
  }
}
