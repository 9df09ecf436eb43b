// Stand-in for a cancellation listener.
package cancellation;

public interface CancelListener {
    void onCancel();
}
