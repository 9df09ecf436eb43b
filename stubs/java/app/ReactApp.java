// Stand-in for React Native's ReactApplication: the Application that owns the React Native host.
package app;

import j5.ReactNativeHostBase;

public interface ReactApp {
  ReactNativeHostBase getReactNativeHost();
}
