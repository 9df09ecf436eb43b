// Stand-in for the push SDK's task completion source: completes its Task with a result or a failure.
package Cf;

public final class g_2 {
  private final l task;

  public g_2(l task) {
    this.task = task;
  }

  public void setResult(Object result) {
    task.finish(result, null);
  }

  public void setException(Throwable failure) {
    task.finish(null, failure);
  }
}
