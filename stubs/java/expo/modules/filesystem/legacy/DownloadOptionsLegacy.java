// Stand-in for expo-file-system's DownloadOptions: whether the MD5 of the download is wanted.
package expo.modules.filesystem.legacy;

public class DownloadOptionsLegacy {
  public final boolean md5;

  public DownloadOptionsLegacy(boolean md5) {
    this.md5 = md5;
  }
}
