// Stand-in for the push SDK's PackagesRepository: this app's package.
package com.vk.push.core.domain.repository;

import android.content.Context;

public class PackagesRepository {
  private final Context context;

  public PackagesRepository(Context context) {
    this.context = context;
  }

  public String getPackageName() {
    return context.getPackageName();
  }
}
