// Stand-in for React Native's JSTouchDispatcher (renamed): dispatches touches of a root view.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public class h_2 {
  public final ViewGroup rootView;

  public h_2(ViewGroup rootView) {
    this.rootView = rootView;
  }
}
