// Stand-in for CameraX's EncodedData: one encoded chunk, released by close().
package encoding;

public class EncodedData {
  public final byte[] bytes;
  public boolean closed;

  public EncodedData(byte[] bytes) {
    this.bytes = bytes;
  }

  public void close() {
    // Only records the call; CameraX's EncodedData gives the output buffer back to the MediaCodec.
    closed = true;
  }
}
