// Stand-in for React Native's LogBoxDialog (obfuscated name): a dialog showing the LogBox root view.
package com.facebook.react.devsupport;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class H_2 extends Dialog {
  public H_2(Activity activity, View rootView) {
    super(activity);
    setContentView(rootView);
  }
}
