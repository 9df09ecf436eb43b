// Stand-in for Expo's legacy ModuleRegistry: the internal modules by the interfaces they export.
package expo.modules.core;

import expo.modules.core.interfaces.InternalModule;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRegistry {
  private final Map<Class<?>, Object> internalModules = new HashMap<>();

  public void register(InternalModule module) {
    for (Object exported : module.getExportedInterfaces()) {
      internalModules.put((Class<?>) exported, module);
    }
    // Runs onCreate at once; Expo's registry defers it to initialize().
    module.onCreate(this);
  }

  @SuppressWarnings("unchecked")
  public <T> T getModule(Class<T> interfaceClass) {
    return (T) internalModules.get(interfaceClass);
  }
}
