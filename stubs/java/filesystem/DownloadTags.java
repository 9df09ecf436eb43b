// Stand-in for expo-file-system's log tag.
package filesystem;

public final class DownloadTags {
  public static final String TAG = "FileSystemModule";

  private DownloadTags() {
  }
}
