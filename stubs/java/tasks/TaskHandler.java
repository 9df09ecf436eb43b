// Stand-in for Play services' OnFailureListener.
package tasks;

public interface TaskHandler {
    void startResolution(Exception exception);
}
