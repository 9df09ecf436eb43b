// Stand-in for Expo's plugin exceptions merged under one class, by kind (13: WRITE_SETTINGS not
// granted to the brightness module).
package db;

import expo.modules.kotlin.exception.CodedException;

public final class PluginException extends CodedException {
  public PluginException(int kind) {
    super("ERR_BRIGHTNESS_PERMISSIONS_DENIED", "WRITE_SETTINGS permission has not been granted", null);
  }
}
