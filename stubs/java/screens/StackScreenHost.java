// Stand-in for react-native-screens' ScreenStackFragment.
package screens;

public class StackScreenHost extends ScreenHost {
  public StackScreenHost(Screen screen) {
    super(screen);
  }
}
