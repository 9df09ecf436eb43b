// Stand-in for React Native's ReactActivityDelegate: starts the React instance for the activity's
// main component and tells it which activity is current.
package c5;

import android.app.Activity;

import app.ReactApp;

import j5.ReactNativeHostBase;

public class ReactActivityDelegateBase {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegateBase(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public boolean isFabricEnabled() {
    return false;
  }

  public ReactNativeHostBase getReactNativeHost() {
    return ((ReactApp) activity.getApplication()).getReactNativeHost();
  }

  public void onCreate() {
    getReactNativeHost().getReactContext(activity).setCurrentActivity(activity);
  }

  public void onResume() {
    getReactNativeHost().getReactContext().setCurrentActivity(activity);
  }

  public void onDestroy() {
    ReactNativeHostBase host = getReactNativeHost();
    if (host.hasInstance() && host.getReactContext().getCurrentActivity() == activity) {
      host.getReactContext().setCurrentActivity(null);
    }
  }
}
