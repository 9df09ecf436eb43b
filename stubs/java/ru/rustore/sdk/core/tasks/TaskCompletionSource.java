// Stand-in for the push SDK's task completion source: completes its Task with a result or a failure.
package ru.rustore.sdk.core.tasks;

public final class TaskCompletionSource {
  private final Task task;

  public TaskCompletionSource(Task task) {
    this.task = task;
  }

  public void setResult(Object result) {
    task.finish(result, null);
  }

  public void setException(Throwable failure) {
    task.finish(null, failure);
  }
}
