// Stand-in for Expo's application lifecycle listener (renamed): told when the application is created.
package Ba;

import com.ntssoft.MIG24Driver.MainApplication;

public interface ApplicationInitializer {
  void initialize(MainApplication application);
}
