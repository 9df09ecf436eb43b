// Stand-in for Expo's InternalModule: a legacy module known to the module registry by the
// interfaces it exports (b), told of the registry when it is registered (d).
package Ba;

import java.util.List;

import ya.b_2;

public interface c_2 {
  List b();

  void d(b_2 registry);
}
