// Stand-in for kotlin.collections.ArraysKt under its renamed members (A = joinToString with defaults).
package Ec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class m {
  public static String A(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
      Function1 transform, int defaults) {
    return ArraysKt.joinToString(array, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
        -1, "...", transform);
  }
}
