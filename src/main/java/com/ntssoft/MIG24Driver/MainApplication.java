/*
 * Acts as the React Native application. One host is created with the application and returned on
 * every call, and onCreate runs AppInitializer after the platform's own setup.
 */
package com.ntssoft.MIG24Driver;

import android.app.Application;

import com.facebook.react.ReactApplication;
import app.host.MainReactNativeHost;
import app.token.AppInitializer;

import com.facebook.react.ReactNativeHost;

public class MainApplication extends Application implements ReactApplication {
  private final ReactNativeHost reactNativeHost = new MainReactNativeHost(this);

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // A new initializer is created for this call and is not kept.
    new AppInitializer().initialize(this);
  }
}
