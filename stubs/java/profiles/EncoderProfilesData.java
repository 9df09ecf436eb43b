// Stand-in for CameraX's EncoderProfilesProxy.
package profiles;

import java.util.List;

public interface EncoderProfilesData {
  int getDefaultDurationSeconds();

  int getRecommendedFileFormat();

  List<Object> getAudioProfiles();

  List<VideoProfile> getVideoProfiles();
}
