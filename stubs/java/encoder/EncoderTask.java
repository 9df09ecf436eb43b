// Stand-in for CameraX's encoder runnable; kind 3 asks the encoder for a key frame.
package encoder;

public class EncoderTask implements Runnable {
  private final VideoEncoder encoder;
  private final int kind;

  public EncoderTask(VideoEncoder encoder, int kind) {
    this.encoder = encoder;
    this.kind = kind;
  }

  @Override
  public void run() {
    encoder.requestKeyFrame();
  }
}
