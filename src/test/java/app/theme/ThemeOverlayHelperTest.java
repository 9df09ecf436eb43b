/*
 * Checks that ThemeOverlayHelper wraps a context in the theme named by a view's
 * materialThemeOverlay attribute, and leaves it unwrapped when the attribute is absent.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.ntssoft.MIG24Driver.R;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
  @Test
  public void aViewNamingAnOverlayGetsAContextWrappedInIt() {
    Context context = RuntimeEnvironment.getApplication();
    Context wrapped = ThemeOverlayHelper.wrapWithTheme(context, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material").build(), 0, 0);
    assertEquals(android.R.style.Theme_Material, ((ContextThemeWrapper) wrapped).getThemeResId());
    // With no overlay attribute the very same context instance comes back, not a new wrapper.
    assertSame(context, ThemeOverlayHelper.wrapWithTheme(context, Robolectric.buildAttributeSet().build(), 0, 0));
  }
}
