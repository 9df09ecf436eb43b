// Stand-in for a no-argument action.
package callbacks;

public interface ActionCallback {
    void invoke();
}
