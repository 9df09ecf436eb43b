// Stand-in for Huawei Mobile Services' availability check, answering as on a phone without them.
package com.huawei.hms.api;

import android.content.Context;

public final class HmsApiAvailability {
  private static final HmsApiAvailability INSTANCE = new HmsApiAvailability();

  public static HmsApiAvailability getInstance() {
    return INSTANCE;
  }

  /**
   * Ignores the context, where HMS checks what is actually installed.
   */
  public int isHuaweiMobileServicesAvailable(Context context) {
    return ConnectionResult.SERVICE_MISSING;
  }
}
