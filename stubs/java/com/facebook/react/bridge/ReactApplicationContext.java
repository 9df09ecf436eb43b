// Stand-in for React Native's ReactApplicationContext: the application context of the running
// React instance, which knows the current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  private volatile Activity currentActivity;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    currentActivity = activity;
  }
}
