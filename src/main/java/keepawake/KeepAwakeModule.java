/*
 * An internal module that holds the set of keep-awake tags and finds the current Activity through
 * the module registry. onCreate must run before getCurrentActivity, because getCurrentActivity
 * reads the registry that onCreate stores. The tag set is shared with the functions that add and
 * remove tags.
 */
package keepawake;

import kotlin.collections.CollectionsKt;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.List;

import expo.modules.core.ModuleRegistry;
import expo.modules.core.errors.CurrentActivityNotFoundException;
import expo.modules.core.interfaces.InternalModule;

public final class KeepAwakeModule implements InternalModule {

  public ModuleRegistry moduleRegistry;
  /**
   * An empty set means no tag is active. The tag functions post a UI-thread task only when this
   * set goes from empty to one tag, or when its single remaining tag is removed.
   */
  public final HashSet tags = new HashSet<>();

  @Override
  public final List getExportedInterfaces() {
    return CollectionsKt.listOf(KeepAwakeModule.class);
  }

  @Override
  public final void onCreate(ModuleRegistry registry) {
    this.moduleRegistry = registry;
  }

  /**
   * Throws CurrentActivityNotFoundException when no ma.c_2 is registered or there is no current
   * activity. Needs onCreate to have set moduleRegistry first.
   */
  public final Activity getCurrentActivity() throws CurrentActivityNotFoundException {
    try {
      ma.c_2 activityProvider = moduleRegistry.getModule(ma.c_2.class);
      if (activityProvider == null) {
        throw new CurrentActivityNotFoundException();
      }
      ReactContext reactContext = activityProvider.a;
      if (reactContext.getCurrentActivity() == null) {
        throw new CurrentActivityNotFoundException();
      }
      Activity activity = reactContext.getCurrentActivity();
      return activity;
    } catch (Throwable error) {
      throw error;
    }
  }
}
