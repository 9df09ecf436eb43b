package com.ntssoft.MIG24Driver;

import android.app.Application;

import app.ReactApp;
import app.host.MainReactNativeHost;
import app.token.AppInitializer;

import j5.ReactNativeHostBase;

public class MainApplication extends Application implements ReactApp {
  private final ReactNativeHostBase reactNativeHost = new MainReactNativeHost(this);

  @Override
  public ReactNativeHostBase getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    new AppInitializer().initialize(this);
  }
}
