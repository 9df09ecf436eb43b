// Stand-in for CameraX's EncodedData of video: one encoded frame, released by close().
package encoder;

public class EncodedFrame {
  public final byte[] bytes;
  private final boolean keyFrame;
  public boolean closed;

  public EncodedFrame(byte[] bytes, boolean keyFrame) {
    this.bytes = bytes;
    this.keyFrame = keyFrame;
  }

  public boolean isKeyFrame() {
    return keyFrame;
  }

  public void close() {
    // Only records the call; CameraX's EncodedData gives the output buffer back to the MediaCodec.
    closed = true;
  }
}
