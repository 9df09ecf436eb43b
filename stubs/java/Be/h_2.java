// Stand-in for the push SDK's task block that fails a task's completion source with a given error.
package Be;

import Cf.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
  public final int kind;
  private final Throwable error;

  public h_2(int kind, Throwable error) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public Object invoke(Object source) {
    ((g_2) source).setException(error);
    return Unit.INSTANCE;
  }
}
