// Stand-in for CameraX's ImmutableEncoderProfilesProxy.
package profiles;

import java.util.Collections;
import java.util.List;

public final class ImmutableProfiles implements EncoderProfilesData {
  private final int defaultDurationSeconds;
  private final int recommendedFileFormat;
  private final List<Object> audioProfiles;
  private final List<VideoProfile> videoProfiles;

  private ImmutableProfiles(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles,
      List<VideoProfile> videoProfiles) {
    this.defaultDurationSeconds = defaultDurationSeconds;
    this.recommendedFileFormat = recommendedFileFormat;
    // The lists are wrapped, not copied, so changes to the caller's lists show through, where
    // CameraX copies them first; equality is also identity here, not by value.
    this.audioProfiles = Collections.unmodifiableList(audioProfiles);
    this.videoProfiles = Collections.unmodifiableList(videoProfiles);
  }

  public static ImmutableProfiles create(int defaultDurationSeconds, int recommendedFileFormat,
      List<Object> audioProfiles, List<VideoProfile> videoProfiles) {
    return new ImmutableProfiles(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
  }

  @Override
  public int getDefaultDurationSeconds() {
    return defaultDurationSeconds;
  }

  @Override
  public int getRecommendedFileFormat() {
    return recommendedFileFormat;
  }

  @Override
  public List<Object> getAudioProfiles() {
    return audioProfiles;
  }

  @Override
  public List<VideoProfile> getVideoProfiles() {
    return videoProfiles;
  }
}
