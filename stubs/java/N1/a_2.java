// Stand-in for Expo keep-awake's window runnable: kind 2 keeps the activity's screen on, kind 1
// lets it turn off again.
package N1;

import android.app.Activity;
import android.view.WindowManager;

public final class a_2 implements Runnable {
  private final Activity activity;
  private final int kind;

  public a_2(Activity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 2) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }
}
