// Stand-in for the push SDK's host arbiter: the saved master host app.
package arbiter;

import android.content.Context;
import android.content.SharedPreferences;
import com.vk.push.common.AppInfo;

public class HostArbiter {
  private final SharedPreferences preferences;

  public HostArbiter(Context context) {
    preferences = context.getSharedPreferences("push_master_host", Context.MODE_PRIVATE);
  }

  public void saveMasterHost(AppInfo host) {
    preferences.edit().putString("package", host.packageName).putString("pubKey", host.pubKey).apply();
  }

  public AppInfo getMasterHost() {
    String packageName = preferences.getString("package", null);
    if (packageName == null) {
      throw new IllegalStateException("No master host saved");
    }
    return new AppInfo(packageName, preferences.getString("pubKey", null));
  }
}
