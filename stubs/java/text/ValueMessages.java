// Stand-in for an R8 string helper: prefix, value and infix in a builder.
package text;

public final class ValueMessages {
  private ValueMessages() {
  }

  public static StringBuilder prefixed(int value, String prefix, String infix) {
    return new StringBuilder(prefix).append(value).append(infix);
  }
}
