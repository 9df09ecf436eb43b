package com.ntssoft.MIG24Driver;

import app.host.FabricActivityDelegate;

import c5.ReactActivityDelegateBase;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
  @Override
  protected ReactActivityDelegateBase createReactActivityDelegate() {
    return new FabricActivityDelegate(this, true);
  }
}
