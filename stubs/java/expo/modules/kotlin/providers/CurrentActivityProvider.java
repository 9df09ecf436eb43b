// Stand-in for Expo's CurrentActivityProvider.
package expo.modules.kotlin.providers;

import android.app.Activity;

public interface CurrentActivityProvider {
  Activity getCurrentActivity();
}
