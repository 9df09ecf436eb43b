// Part of the SPI stand-in: a device with a secure element on its SPI bus. Every context's "spi"
// system service is the vendor SpiManager over that bus (one element, "spidev0.0", fresh for each
// application), and the USE_SPI permission the manifest asks for is granted, as the system grants it.
package shadows;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import devices.SecureElement;
import ru.ralvitor.spi.SpiManager;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowSpiContextImpl extends ShadowContextImpl {
  private static final String USE_SPI = "android.permission.USE_SPI";
  private static Application application;
  private static SpiManager spiManager;

  @Implementation
  @Override
  protected Object getSystemService(String name) {
    return name.equals("spi") ? spiManager() : super.getSystemService(name);
  }

  @Implementation
  @Override
  protected int checkPermission(String permission, int pid, int uid) {
    // For USE_SPI the pid and uid are ignored, and the permission counts as granted whenever the
    // app's manifest requests it; the platform instead checks the grant held by that pid and uid.
    return permission.equals(USE_SPI) && requested(permission)
        ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
  }

  private static synchronized SpiManager spiManager() {
    if (application != RuntimeEnvironment.getApplication()) {
      application = RuntimeEnvironment.getApplication();
      spiManager = new SpiManager(Map.of("spidev0.0", new SecureElement()));
    }
    return spiManager;
  }

  private static boolean requested(String permission) {
    try {
      Application app = RuntimeEnvironment.getApplication();
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
      return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
