package keepawake;

import kotlin.collections.CollectionsKt;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.List;

public final class KeepAwakeModule implements Ba.c_2 {

  public ya.b_2 moduleRegistry;
  /**
   * The tags currently holding keep-awake. A non-empty set means it is on.
   */
  public final HashSet tags = new HashSet<>();

  @Override
  public final List b() {
    return CollectionsKt.listOf(KeepAwakeModule.class);
  }

  @Override
  public final void d(ya.b_2 registry) {
    this.moduleRegistry = registry;
  }

  /**
   * Throws Aa.c_2 when no ma.c_2 is registered or there is no current activity. Needs d to have
   * set moduleRegistry first.
   */
  public final Activity getCurrentActivity() throws Aa.c_2 {
    try {
      ma.c_2 activityProvider = (ma.c_2) moduleRegistry.a.get(ma.c_2.class);
      if (activityProvider == null) {
        throw new Aa.c_2();
      }
      ReactContext reactContext = activityProvider.a;
      if (reactContext.getCurrentActivity() == null) {
        throw new Aa.c_2();
      }
      Activity activity = reactContext.getCurrentActivity();
      return activity;
    } catch (Throwable error) {
      throw error;
    }
  }
}
