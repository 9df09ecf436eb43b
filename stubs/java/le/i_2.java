// Stand-in for kotlin.text.StringsKt under its renamed members (O = trim).
package le;

import kotlin.text.StringsKt;

public final class i_2 {
  public static CharSequence O(String text) {
    return StringsKt.trim((CharSequence) text);
  }
}
