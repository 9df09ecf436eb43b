// Stand-in for CameraX's EncoderProfilesProvider.
package profiles;

public interface ProfilesProvider {
  boolean isAvailable(int quality);

  EncoderProfilesData getProfiles(int quality);
}
