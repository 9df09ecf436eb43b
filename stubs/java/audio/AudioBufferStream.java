// Stand-in for CameraX's BufferedAudioStream: its buffer size and frame size in bytes.
package audio;

public class AudioBufferStream {
  public int bufferSize;
  public final int frameSize;

  public AudioBufferStream(int frameSize, int bufferSize) {
    this.frameSize = frameSize;
    this.bufferSize = bufferSize;
  }
}
