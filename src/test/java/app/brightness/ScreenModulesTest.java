/*
 * Calls modules by name through the application's React Native host and checks their effect on the
 * activity's window attributes. call records the promise outcome as "resolve <value>" or "reject
 * <code>". It runs the main looper before reading the outcome, so work the module posted there has
 * finished first. The activity is built and moved through its lifecycle for each test, so the
 * window state does not carry over between tests.
 */
package app.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.view.WindowManager;

import com.facebook.react.bridge.NativeModule;
import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import expo.modules.kotlin.Promise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** ExpoKeepAwake and ExpoBrightness, called as JavaScript calls them, on the running activity. */
@RunWith(RobolectricTestRunner.class)
public class ScreenModulesTest {
  private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
  private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  @Test
  public void keepAwakeHoldsTheScreenOnUntilTheLastTagIsDeactivated() {
    // Two tags hold the screen on together; deactivating a leaves b holding it, so the flag clears
    // only when b is deactivated as well.
    call("ExpoKeepAwake", "activate", "a");
    call("ExpoKeepAwake", "activate", "b");
    assertTrue(keepsScreenOn());
    call("ExpoKeepAwake", "deactivate", "a");
    assertTrue(keepsScreenOn());
    assertEquals("resolve null", call("ExpoKeepAwake", "deactivate", "b"));
    assertFalse(keepsScreenOn());
  }

  @Test
  public void brightnessSetOnTheWindowIsReadBack() {
    // 0.25 arrives as a Double, as it would from JavaScript. Stored on the window as the float
    // 0.25f, it is exact, which is why a delta of 0 holds.
    assertEquals("resolve null", call("ExpoBrightness", "setBrightnessAsync", 0.25));
    assertEquals(0.25f, activity.getWindow().getAttributes().screenBrightness, 0f);
    // The getter reads the window attributes back, not a cached copy of the argument.
    assertEquals("resolve 0.25", call("ExpoBrightness", "getBrightnessAsync"));
  }

  @Test
  public void systemBrightnessIsRejectedWithoutWriteSettings() {
    // Marks WRITE_SETTINGS as errored for this app's uid and package, so the module finds it may
    // not change system brightness and rejects with its permission code.
    shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
        activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
    assertEquals("reject ERR_BRIGHTNESS_PERMISSIONS_DENIED", call("ExpoBrightness", "setSystemBrightnessAsync", 0.5));
  }

  private boolean keepsScreenOn() {
    // FLAG_KEEP_SCREEN_ON is a single bit among the window's flags, so it is tested with a mask.
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
  }

  private String call(String moduleName, String function, Object... args) {
    NativeModule module = application.getReactNativeHost().getNativeModule(moduleName);
    List<String> result = new ArrayList<>();
    // Arguments are passed as a list, the way the bridge passes them; the anonymous Promise turns
    // each outcome into a string.
    module.invoke(function, Arrays.asList(args), new Promise() {
      @Override public void resolve(Object value) { result.add("resolve " + value); }
      @Override public void reject(String code, String message, Throwable cause) { result.add("reject " + code); }
    });
    // Without this, a module that settles its promise through the main looper would leave result
    // empty, and get(0) would throw.
    ShadowLooper.idleMainLooper();
    // Only the first outcome is returned; each call here expects exactly one.
    return result.get(0);
  }
}
