// Stand-in for React Native's lazy module provider (BaseReactPackage.getModule).
package app.adapters;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public interface ModuleFactory {
  NativeModule getModule(String name, ReactApplicationContext context);
}
