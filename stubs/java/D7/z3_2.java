// Stand-in for Kotlin's ResultKt under a renamed member: a is createFailure.
package D7;

import kotlin.ResultKt;

public final class z3_2 {
  private z3_2() {
  }

  public static Object a(Throwable exception) {
    return ResultKt.createFailure(exception);
  }
}
