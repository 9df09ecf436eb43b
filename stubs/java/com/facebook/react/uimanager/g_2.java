// Stand-in for React Native's JSPointerDispatcher (renamed): dispatches pointer events of a root view.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public class g_2 {
  public final ViewGroup rootView;

  public g_2(ViewGroup rootView) {
    this.rootView = rootView;
  }
}
