// Stand-in for React Native's ReactNativeHost: holds the app's settings and packages, and starts the
// React instance (its context and every package's native modules) once, when it is first needed.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactApplicationContext reactContext;
  private final List<NativeModule> nativeModules = new ArrayList<>();

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public abstract boolean isHermesEnabled();

  public abstract boolean isNewArchEnabled();

  public abstract String getJSMainModuleName();

  public abstract List getPackages();

  public synchronized boolean hasInstance() {
    return reactContext != null;
  }

  public synchronized ReactApplicationContext getReactContext() {
    return getReactContext(null);
  }

  /** Starts the instance if it is not running, with the given activity current while its modules are created. */
  public synchronized ReactApplicationContext getReactContext(Activity activity) {
    if (reactContext == null) {
      // The context and every module are made at once on the calling thread; React Native builds
      // its context in the background.
      reactContext = new ReactApplicationContext(application);
      reactContext.setCurrentActivity(activity);
      for (Object reactPackage : getPackages()) {
        nativeModules.addAll(((ReactPackage) reactPackage).createNativeModules(reactContext));
      }
    }
    return reactContext;
  }

  public synchronized List<NativeModule> getNativeModules() {
    return new ArrayList<>(nativeModules);
  }

  public synchronized NativeModule getNativeModule(String name) {
    for (NativeModule module : nativeModules) {
      if (module.getName().equals(name)) {
        return module;
      }
    }
    return null;
  }

  /** Tears the React instance down: every native module is invalidated. */
  public synchronized void clear() {
    for (NativeModule module : nativeModules) {
      module.invalidate();
    }
    nativeModules.clear();
    reactContext = null;
  }
}
