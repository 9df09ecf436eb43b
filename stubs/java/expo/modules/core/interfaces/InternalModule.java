// Stand-in for Expo's InternalModule: a legacy module known to the module registry by the
// interfaces it exports, told of the registry when it is registered.
package expo.modules.core.interfaces;

import java.util.List;

import expo.modules.core.ModuleRegistry;

public interface InternalModule {
  List getExportedInterfaces();

  void onCreate(ModuleRegistry registry);
}
