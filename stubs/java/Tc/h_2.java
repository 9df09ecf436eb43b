// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its renamed members; each hands on to it.
package Tc;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
  private h_2() {
  }

  public static boolean b(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  public static void c(Object value) {
    Intrinsics.checkNotNull(value);
  }

  public static void e(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void f(Object value, String paramName) {
    Intrinsics.checkNotNullParameter(value, paramName);
  }
}
