// Stand-in for React Native's ReactActivity as a permission host: asks for permissions and hands the result to the listener.
package host;

import android.app.Activity;
import permissions.PermissionCallback;
import permissions.PermissionHostActivity;

public class HostActivity extends Activity implements PermissionHostActivity {
    public final PermissionDelegate permissionDelegate = new PermissionDelegate(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback listener = permissionDelegate.listener;
        // Calls the listener at once, whereas React Native's ReactActivityDelegate keeps this call
        // and runs it on the next onResume.
        if (listener != null && listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionDelegate.listener = null;
        }
    }

    public static final class PermissionDelegate {
        private final Activity activity;
        public PermissionCallback listener;

        public PermissionDelegate(Activity activity) {
            this.activity = activity;
        }

        public void requestPermissions(String[] permissions, int requestCode, PermissionCallback listener) {
            this.listener = listener;
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
