// Stand-in for kotlin-stdlib's StringsKt under the names the app's files use: w = isBlank,
// P = trimEnd(chars), O = trim.
package le;

import kotlin.text.StringsKt;

public final class i_2 {
  public static boolean w(CharSequence text) {
    return StringsKt.isBlank(text);
  }

  public static String P(String text, char... chars) {
    return StringsKt.trimEnd(text, chars);
  }

  public static CharSequence O(String text) {
    return StringsKt.trim((CharSequence) text);
  }
}
