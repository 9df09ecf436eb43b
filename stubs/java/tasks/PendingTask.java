// Stand-in for Play services' Task: a pending task whose timeout may be cancelled.
package tasks;

public class PendingTask {
}
