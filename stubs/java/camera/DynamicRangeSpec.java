// Stand-in for CameraX's DynamicRange: an encoding (the profiles' HDR format) with a bit depth.
package camera;

public class DynamicRangeSpec {
  public final int encoding;
  public final int bitDepth;

  public DynamicRangeSpec(int encoding, int bitDepth) {
    this.encoding = encoding;
    this.bitDepth = bitDepth;
  }
}
