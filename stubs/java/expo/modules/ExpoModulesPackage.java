// Stand-in for Expo's modules package, ExpoModulesPackage: creates the app's Expo modules (ExpoModulesPackageList)
// when the React instance starts, runs their OnCreate, and gives the bridge one native module each.
package expo.modules;

import com.facebook.react.ReactPackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.modules.ExpoNativeModule;
import expo.modules.kotlin.modules.Module;

import java.util.ArrayList;
import java.util.List;

public class ExpoModulesPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    AppContext appContext = new AppContext(context);
    List<NativeModule> modules = new ArrayList<>();
    for (Class<? extends Module> moduleClass : ExpoModulesPackageList.getModulesList()) {
      try {
        modules.add(new ExpoNativeModule(moduleClass.getDeclaredConstructor().newInstance(), appContext));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + moduleClass.getName(), e);
      }
    }
    return modules;
  }
}
