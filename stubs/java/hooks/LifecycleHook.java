// Stand-in for Play services' OnCanceledListener.
package hooks;

public interface LifecycleHook {
    void onCancel();
}
