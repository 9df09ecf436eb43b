// Stand-in for Expo's CurrentActivityNotFoundException.
package Aa;

import expo.modules.kotlin.exception.CodedException;

public final class c_2 extends CodedException {
  public c_2() {
    super("ERR_CURRENT_ACTIVITY_NOT_FOUND",
        "Current activity not found. Make sure to call this method while your application is in foreground.", null);
  }
}
