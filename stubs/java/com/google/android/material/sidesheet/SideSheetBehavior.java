// Stand-in for Material's SideSheetBehavior under renamed members: p is the sheet view, u starts
// settling it to a state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
  public WeakReference<View> p = new WeakReference<>(null);
  public int state;

  /**
   * Only stores the state; Material's behavior also moves the sheet.
   */
  public void u(View view, int state, boolean animate) {
    this.state = state;
  }
}
