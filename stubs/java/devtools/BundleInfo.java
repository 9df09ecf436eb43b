// Stand-in for React Native's BundleDownloader.BundleInfo: what the last download said about the bundle.
package devtools;

public class BundleInfo {
  public String url;
}
