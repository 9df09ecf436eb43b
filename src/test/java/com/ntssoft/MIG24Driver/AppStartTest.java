/*
 * Starts the app under Robolectric and checks how MainApplication's React host and MainActivity
 * are wired: the host's package list, the activity reaching RESUMED after setup, its delegate
 * rendering the main component with Fabric, and the host's React context pointing at this
 * activity.
 */
package com.ntssoft.MIG24Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import app.host.FabricActivityDelegate;
import app.host.MainReactNativeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void appStartsWithItsHostAndMainActivityResumedForMain() {
    MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    MainReactNativeHost host = (MainReactNativeHost) application.getReactNativeHost();
    // The host registers 14 packages; adding or removing one changes this count.
    assertEquals(14, host.getPackages().size());

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    FabricActivityDelegate delegate = (FabricActivityDelegate) activity.getReactActivityDelegate();
    assertEquals("main", delegate.getMainComponentName());
    assertTrue(delegate.isFabricEnabled());
    // The same instance, not merely an equal one, shows the host's context follows the resumed
    // activity.
    assertSame(activity, host.getReactContext().getCurrentActivity());
  }
}
