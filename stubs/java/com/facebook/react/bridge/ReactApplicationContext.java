// Stand-in for React Native's ReactApplicationContext: the application context of the running
// React instance, which knows the current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

public class ReactApplicationContext extends ContextWrapper {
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

  /** The JavaScript queue thread is absent here: its work runs on the main thread. */
  public void runOnJSQueueThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
