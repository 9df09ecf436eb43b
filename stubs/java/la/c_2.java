// Stand-in for Expo's Permissions module: the app's permission manager, over the context it checks
// and asks from.
package la;

import android.content.Context;

public final class c_2 {
  private final Context context;

  public c_2(Context context) {
    this.context = context;
  }

  public Context context() {
    return context;
  }
}
