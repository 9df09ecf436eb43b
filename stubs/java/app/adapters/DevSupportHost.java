// Stand-in for React Native's DevSupportManager, as the LogBox surface uses it.
package app.adapters;

import android.app.Activity;
import android.view.View;

public interface DevSupportHost {
  View createRootView();

  void destroyRootView(View view);

  Activity getCurrentActivity();
}
