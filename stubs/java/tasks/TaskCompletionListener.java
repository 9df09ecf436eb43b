// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface TaskCompletionListener {
    void onComplete(PendingTask task);
}
