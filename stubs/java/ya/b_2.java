// Stand-in for Expo's legacy ModuleRegistry: the internal modules (a) by the interfaces they export.
package ya;

import Ba.c_2;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
  public final Map<Class<?>, Object> a = new HashMap<>();

  public void register(c_2 module) {
    for (Object exported : module.b()) {
      a.put((Class<?>) exported, module);
    }
    module.d(this);
  }
}
