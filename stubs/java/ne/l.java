// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under renamed members (t
// initCancellability, s getResult, d isActive, v invokeOnCancellation), handing on to it.
package ne;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class l implements Continuation<Object> {
  private final CancellableContinuationImpl<Object> impl;

  public l(int resumeMode, Continuation delegate) {
    impl = new CancellableContinuationImpl<>(delegate, resumeMode);
  }

  public void t() {
    impl.initCancellability();
  }

  public Object s() {
    return impl.getResult();
  }

  public boolean d() {
    return impl.isActive();
  }

  public void v(Function1<Throwable, Unit> handler) {
    impl.invokeOnCancellation(handler);
  }

  @Override
  public CoroutineContext getContext() {
    return impl.getContext();
  }

  @Override
  public void resumeWith(Object result) {
    impl.resumeWith(result);
  }
}
