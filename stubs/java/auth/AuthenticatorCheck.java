// Stand-in for androidx.biometric's AuthenticatorUtils.isSupportedCombination (package-private there).
package auth;

import android.os.Build;

public final class AuthenticatorCheck {
  private static final int BIOMETRIC_STRONG = 0x000F;
  private static final int BIOMETRIC_WEAK = 0x00FF;
  private static final int DEVICE_CREDENTIAL = 0x8000;

  private AuthenticatorCheck() {
  }

  public static boolean isSupportedCombination(int authenticators) {
    switch (authenticators) {
      case BIOMETRIC_STRONG:
      case BIOMETRIC_WEAK:
      case BIOMETRIC_WEAK | DEVICE_CREDENTIAL:
        return true;
      case DEVICE_CREDENTIAL:
        return Build.VERSION.SDK_INT >= 30;
      case BIOMETRIC_STRONG | DEVICE_CREDENTIAL:
        return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
      default:
        return authenticators == 0;
    }
  }
}
