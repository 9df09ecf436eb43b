// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface TaskObserver {
    void onResult(PendingTask task);
}
