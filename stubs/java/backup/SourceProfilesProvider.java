// Stand-in for CameraX's EncoderProfilesProvider as the HDR backup provider reads it.
package backup;

import profiles.EncoderProfilesData;

public interface SourceProfilesProvider {
  boolean hasProfile(int quality);

  EncoderProfilesData getAll(int quality);
}
