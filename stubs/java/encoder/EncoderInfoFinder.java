// Stand-in for CameraX's VideoEncoderInfoImpl.FINDER: the first platform encoder of a media type.
package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class EncoderInfoFinder {
  private EncoderInfoFinder() {
  }

  public static EncoderInfo find(String mediaType) {
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      if (!info.isEncoder()) {
        continue;
      }
      for (String type : info.getSupportedTypes()) {
        if (type.equalsIgnoreCase(mediaType)) {
          return new EncoderInfo(info.getCapabilitiesForType(type).getVideoCapabilities());
        }
      }
    }
    return null;
  }
}
