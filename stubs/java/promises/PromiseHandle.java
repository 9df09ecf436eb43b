// Stand-in for Expo's Promise as expo-location settles it.
package promises;

import exceptions.CodedException;

public interface PromiseHandle {
  void resolve(Object value);

  void reject(CodedException error);
}
