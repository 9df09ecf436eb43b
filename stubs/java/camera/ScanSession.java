// Stand-in for expo-camera's barcode analyzer frame: the analyzed frame's size.
package camera;

public class ScanSession {
  public final int frameWidth;
  public final int frameHeight;

  public ScanSession(int frameWidth, int frameHeight) {
    this.frameWidth = frameWidth;
    this.frameHeight = frameHeight;
  }
}
