// Stand-in for react-native-screens' ScreenFragmentWrapper: holds a Screen view.
package screens;

import android.content.Context;
import android.widget.FrameLayout;

public class ScreenHost {
  private final Screen screen;

  public ScreenHost(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }

  /** Stand-in for react-native-screens' Screen view and its activity state. */
  public static class Screen extends FrameLayout {
    public ScreenActivityState activityState;

    public Screen(Context context) {
      super(context);
    }

    public ScreenActivityState getActivityState() {
      return activityState;
    }
  }
}
