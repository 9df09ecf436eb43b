/*
 * Makes React Native's activity use a FabricActivityDelegate in place of the default delegate; the
 * delegate is created with this activity and the flag true.
 */
package com.ntssoft.MIG24Driver;

import app.host.FabricActivityDelegate;

import com.facebook.react.ReactActivityDelegate;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new FabricActivityDelegate(this, true);
  }
}
