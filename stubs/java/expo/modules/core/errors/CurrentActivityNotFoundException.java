// Stand-in for Expo's CurrentActivityNotFoundException.
package expo.modules.core.errors;

import expo.modules.kotlin.exception.CodedException;

public final class CurrentActivityNotFoundException extends CodedException {
  public CurrentActivityNotFoundException() {
    super("ERR_CURRENT_ACTIVITY_NOT_FOUND",
        "Current activity not found. Make sure to call this method while your application is in foreground.", null);
  }
}
