// Stand-in for Kotlin's coroutine intrinsics under a renamed member: b is intercepted.
package D7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class G4_2 {
  private G4_2() {
  }

  public static Continuation b(Continuation continuation) {
    return IntrinsicsKt.intercepted(continuation);
  }
}
