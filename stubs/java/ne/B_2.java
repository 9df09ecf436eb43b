// Stand-in for kotlinx.coroutines' BuildersKt under a renamed member: t is launch with defaults
// (a null context or start takes the default).
package ne;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class B_2 {
  private B_2() {
  }

  public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
    return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? CoroutineStart.DEFAULT : start, block);
  }
}
