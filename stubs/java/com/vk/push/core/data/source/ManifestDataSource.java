// Stand-in for the VK push SDK's ManifestDataSource: the app's manifest meta-data.
package com.vk.push.core.data.source;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestDataSource {
  private final Context context;

  public ManifestDataSource(Context context) {
    this.context = context;
  }

  public static Bundle _access$getMetaDataBundle(ManifestDataSource source) {
    try {
      Bundle metaData = source.context.getPackageManager()
          .getApplicationInfo(source.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      return metaData == null ? new Bundle() : metaData;
    } catch (PackageManager.NameNotFoundException e) {
      return new Bundle();
    }
  }
}
