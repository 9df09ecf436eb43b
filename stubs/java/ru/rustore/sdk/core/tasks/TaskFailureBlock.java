// Stand-in for the push SDK's task block that fails a task's completion source with a given error.
package ru.rustore.sdk.core.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskFailureBlock implements Function1 {
  public final int kind;
  private final Throwable error;

  public TaskFailureBlock(int kind, Throwable error) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public Object invoke(Object source) {
    ((TaskCompletionSource) source).setException(error);
    return Unit.INSTANCE;
  }
}
