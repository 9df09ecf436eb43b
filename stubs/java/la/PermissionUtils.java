// Stand-in for Expo's permission utilities: report permissions to a promise as Expo's permission
// response ({status, granted, canAskAgain, expires}), or ask for them first. WRITE_SETTINGS is
// asked for through the system settings screen for the app.
package la;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import expo.modules.kotlin.Promise;

import java.util.HashMap;
import java.util.Map;

public final class PermissionUtils {
  public static void getPermissions(Context context, Promise promise, String... permissions) {
    boolean granted = true;
    for (String permission : permissions) {
      granted &= isGranted(context, permission);
    }
    Map<String, Object> response = new HashMap<>();
    response.put("status", granted ? "granted" : "denied");
    response.put("granted", granted);
    // canAskAgain is always true and status is only granted or denied in this stub; Expo reports
    // both from the system and can give an undetermined status.
    response.put("canAskAgain", true);
    response.put("expires", "never");
    promise.resolve(response);
  }

  /**
   * Other permissions are only checked, never requested; Expo shows the system dialog for them.
   */
  public static void requestPermission(Context context, Promise promise, String... permissions) {
    for (String permission : permissions) {
      if (!isGranted(context, permission) && permission.equals(Manifest.permission.WRITE_SETTINGS)) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
    }
    getPermissions(context, promise, permissions);
  }

  private static boolean isGranted(Context context, String permission) {
    return permission.equals(Manifest.permission.WRITE_SETTINGS)
        ? Settings.System.canWrite(context)
        : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }
}
