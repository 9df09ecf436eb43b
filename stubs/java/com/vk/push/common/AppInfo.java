// Stand-in for the push SDK's AppInfo: an app's package name and public key.
package com.vk.push.common;

public class AppInfo {
  public final String packageName;
  public final String pubKey;

  public AppInfo(String packageName, String pubKey) {
    this.packageName = packageName;
    this.pubKey = pubKey;
  }
}
