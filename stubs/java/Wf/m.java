// Stand-in for the presenter's launched block: runs the presenter's work.
package Wf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class m implements Function2<Object, Continuation<? super Unit>, Object> {
  private final k_2 presenter;

  public m(k_2 presenter, Continuation<?> completion, int arity) {
    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object scope, Continuation<? super Unit> continuation) {
    presenter.work.run();
    return Unit.INSTANCE;
  }
}
