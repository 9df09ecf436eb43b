package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import android.view.WindowInsetsController;

import com.facebook.react.bridge.NativeModule;
import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import expo.modules.kotlin.Promise;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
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
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0xFF112233, window.getStatusBarColor());
    int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    assertEquals(light, window.getInsetsController().getSystemBarsAppearance() & light);

    statusBar.invoke("setStyle", Arrays.asList("light-content"), IGNORED);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, window.getInsetsController().getSystemBarsAppearance() & light);
  }
}
