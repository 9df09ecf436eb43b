// Stand-in for the push SDK's public key comparison: the same key, ignoring case and white space.
package keys;

public final class TokenRegistry {
  private TokenRegistry() {
  }

  public static boolean keysMatch(String expected, String actual) {
    return expected != null && actual != null
        && expected.replaceAll("\\s", "").equalsIgnoreCase(actual.replaceAll("\\s", ""));
  }
}
