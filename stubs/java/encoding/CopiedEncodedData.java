// Stand-in for CameraX's EncodedDataImpl copy: keeps the chunk's bytes after the original is closed.
package encoding;

public class CopiedEncodedData extends EncodedData {
  public CopiedEncodedData(EncodedData data) {
    super(data.bytes.clone());
  }
}
