// Stand-in for React Native's ReactContext: a context of the React instance that knows the current
// activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ReactContext extends ContextWrapper {
  protected ReactContext(Context base) {
    super(base);
  }

  public abstract Activity getCurrentActivity();
}
