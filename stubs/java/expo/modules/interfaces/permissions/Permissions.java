// Stand-in for Expo's Permissions module: the app's permission manager, over the context it checks
// and asks from.
package expo.modules.interfaces.permissions;

import android.content.Context;

public final class Permissions {
  private final Context context;

  public Permissions(Context context) {
    this.context = context;
  }

  public Context context() {
    return context;
  }
}
