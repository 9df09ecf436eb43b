// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed members (f = checkNotNullParameter).
package Tc;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
  public static void f(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }
}
