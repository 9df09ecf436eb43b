// Stand-in for CameraX's VideoEncoderInfo: what one platform encoder supports.
package encoder;

import android.media.MediaCodecInfo;
import android.util.Range;

public class EncoderInfo {
  private final MediaCodecInfo.VideoCapabilities capabilities;

  public EncoderInfo(MediaCodecInfo.VideoCapabilities capabilities) {
    this.capabilities = capabilities;
  }

  public boolean isSizeSupported(int width, int height) {
    return capabilities.isSizeSupported(width, height);
  }

  public Range<Integer> getSupportedBitrateRange() {
    return capabilities.getBitrateRange();
  }
}
