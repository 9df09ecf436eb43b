// Stand-in for React Native's ReactActivityDelegate: starts the React instance for the activity's
// main component and tells it which activity is current.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public boolean isFabricEnabled() {
    return false;
  }

  public ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }

  /**
   * Unlike React Native, no root view is made and the main component is never started.
   */
  public void onCreate() {
    getReactNativeHost().getReactContext(activity).setCurrentActivity(activity);
  }

  public void onResume() {
    getReactNativeHost().getReactContext().setCurrentActivity(activity);
  }

  public void onDestroy() {
    ReactNativeHost host = getReactNativeHost();
    if (host.hasInstance() && host.getReactContext().getCurrentActivity() == activity) {
      host.getReactContext().setCurrentActivity(null);
    }
  }
}
