// Stand-in for Expo's application lifecycle listener (renamed): told when the application is created.
package expo.modules.core.interfaces;

import com.ntssoft.MIG24Driver.MainApplication;

public interface ApplicationLifecycleListener {
  void initialize(MainApplication application);
}
