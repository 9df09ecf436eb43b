// Stand-in for the Kotlin standard library's message helper: a prefix followed by the element.
package app.callbacks;

public final class Messages {
  public static String withPrefix(Object element, String prefix) {
    return prefix + element;
  }
}
