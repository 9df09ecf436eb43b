// Stand-in for a completion listener that cancels a task's timeout.
package tasks;

public interface CompletionListener {
  void cancelTask(PendingTask task);
}
