// Stand-in for CameraX's DynamicRangeMatchedEncoderProfilesProvider check: a video profile fits a dynamic
// range when its HDR format and bit depth match.
package ranges;

import camera.DynamicRangeSpec;
import profiles.VideoProfile;

public final class DynamicRangeMatcher {
  private DynamicRangeMatcher() {
  }

  public static boolean isCompatible(VideoProfile profile, DynamicRangeSpec range) {
    return profile.hdrFormat == range.encoding && profile.bitDepth == range.bitDepth;
  }
}
