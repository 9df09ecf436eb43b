/*
 * Checks two routes to the window: the StatusBar native module setting colour and icon style on
 * MainActivity, and EdgeToEdgeTask installing or removing a listener that copies window insets
 * into the static EdgeToEdgeState.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsCompat;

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

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
  /**
   * Any rejection fails the test at once with the module's message and cause.
   */
  private static final Promise IGNORED = new Promise() {
    @Override
    public void resolve(Object value) {
    }

    @Override
    public void reject(String code, String message, Throwable cause) {
      throw new AssertionError(message, cause);
    }
  };

  @Test
  public void styleAndColourFromTheStatusBarModuleReachTheWindow() {
    Window window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow();
    NativeModule statusBar = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getNativeModule("StatusBar");

    statusBar.invoke("setStyle", Arrays.asList("dark-content"), IGNORED);
    statusBar.invoke("setColor", Arrays.asList(0xFF112233, true), IGNORED);
    // The module's changes show up only once the main looper has run, so it is idled before the
    // window is read.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0xFF112233, window.getStatusBarColor());
    int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    // dark-content sets the light-status-bar appearance bit, which gives dark icons; only that bit
    // is masked, so other appearance flags do not matter.
    assertEquals(light, window.getInsetsController().getSystemBarsAppearance() & light);

    statusBar.invoke("setStyle", Arrays.asList("light-content"), IGNORED);
    shadowOf(Looper.getMainLooper()).idle();
    // light-content clears the bit again.
    assertEquals(0, window.getInsetsController().getSystemBarsAppearance() & light);
  }

  @Test
  public void insetsReachTheEdgeToEdgeListenerOnlyWhileItIsOn() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View decorView = activity.getWindow().getDecorView();
    List<Exception> handled = new ArrayList<>();
    // The field is static, so it is cleared first to keep values from other tests out.
    EdgeToEdgeState.insets = null;

    new EdgeToEdgeTask(activity, true, handled::add).run();
    decorView.dispatchApplyWindowInsets(statusBarInsets(48));
    assertEquals(48, EdgeToEdgeState.insets.getInsets(WindowInsetsCompat.Type.statusBars()).top);

    // Turning edge-to-edge off removes the listener, so the 24-pixel dispatch leaves the cleared
    // field null.
    new EdgeToEdgeTask(activity, false, handled::add).run();
    EdgeToEdgeState.insets = null;
    decorView.dispatchApplyWindowInsets(statusBarInsets(24));
    assertNull(EdgeToEdgeState.insets);
    // Neither run passed an exception to the error callback.
    assertTrue(handled.isEmpty());
  }

  private static WindowInsets statusBarInsets(int top) {
    return new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build();
  }
}
