// Stand-in for CameraX's EncoderImpl media codec callback: its encoder and whether the codec was reset.
package codec;

public class EncoderInputCallback {
  public final Encoder encoder;
  public volatile boolean codecReset;

  public EncoderInputCallback(Encoder encoder) {
    this.encoder = encoder;
  }
}
