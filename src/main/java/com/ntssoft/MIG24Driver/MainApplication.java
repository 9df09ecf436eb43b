package com.ntssoft.MIG24Driver;

import android.app.Application;

import app.ReactApp;
import app.host.MainReactNativeHost;

import j5.ReactNativeHostBase;

public class MainApplication extends Application implements ReactApp {
  private final ReactNativeHostBase reactNativeHost = new MainReactNativeHost(this);

  @Override
  public ReactNativeHostBase getReactNativeHost() {
    return reactNativeHost;
  }
}
