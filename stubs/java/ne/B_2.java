// Stand-in for kotlinx.coroutines' launch$default: launch with the defaults the mask names.
package ne;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class B_2 {
  public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
    return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
        (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
  }
}
