// Stand-in for Bolts' Task as React Native uses it: a finished task and its result.
package tasks;

public class TaskResult {
  private final Object result;

  public TaskResult(Object result) {
    this.result = result;
  }

  public Object getResult() {
    return result;
  }
}
