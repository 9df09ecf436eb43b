// Stand-in for Expo's CurrentActivityProvider.
package Va;

import android.app.Activity;

public interface b_2 {
  Activity getCurrentActivity();
}
