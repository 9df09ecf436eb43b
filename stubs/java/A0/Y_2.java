// Stand-in for a library lambda class (several roles picked by kind): kind 9 is the cancellation
// handler that unregisters a waiting activity callback from its owner.
package A0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Y_2 implements Function1<Throwable, Unit> {
  public final Object owner;
  public final int kind;
  public final Object arg;

  public Y_2(Object owner, int kind, Object arg) {
    this.owner = owner;
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public Unit invoke(Throwable cause) {
    ((Wa.a_2) owner).c((Wa.b_2) arg);
    return Unit.INSTANCE;
  }
}
