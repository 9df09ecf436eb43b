// Stand-in for react-native-screens' ScreenStackFragmentWrapper, an entry of a screen stack.
package screens;

public class ScreenItem extends ScreenHost {
  public ScreenItem(Screen screen) {
    super(screen);
  }
}
