// Stand-in for React Native's DebugServerException.makeGeneric.
package util;

import java.io.IOException;

public final class DebugServerErrors {
  private DebugServerErrors() {
  }

  /**
   * Returns IOException; React Native's DebugServerException is unchecked.
   */
  public static IOException makeGeneric(String url, String reason, String extra, Throwable cause) {
    return new IOException(reason + "\n\n" + extra, cause);
  }
}
