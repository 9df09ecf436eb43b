// Stand-in for Expo's permissions result callback.
package results;

public interface PermissionResultCallback {
    void deliver(Object result);
}
