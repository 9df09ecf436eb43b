// Stand-in for Kotlin's string concatenation helper.
package app.format;

public final class StringFormatter {
  public static String concat(String... parts) {
    return String.join("", parts);
  }
}
