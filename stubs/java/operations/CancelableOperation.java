// Stand-in for an operation that can be cancelled.
package operations;

public interface CancelableOperation {
    void cancel();
}
