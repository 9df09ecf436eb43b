// Stand-in for a pending task whose timeout may be cancelled.
package tasks;

public class PendingTask {
}
