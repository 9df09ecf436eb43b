// Stand-in for the VK push SDK's device id source: which installed packages serve the device id
// through a content provider (authority "<package>.deviceid").
package com.vk.push.core.deviceid.contentprovider;

import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

public class DeviceIdRemoteDataSource {
  public boolean hasProvider(PackageInfo packageInfo) {
    if (packageInfo.providers == null) {
      return false;
    }
    for (ProviderInfo provider : packageInfo.providers) {
      if ((packageInfo.packageName + ".deviceid").equals(provider.authority)) {
        return true;
      }
    }
    return false;
  }
}
