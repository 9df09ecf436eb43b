// Stand-in for react-native-screens' ScreenStack: the stack's entries.
package screens;

import java.util.ArrayList;
import java.util.List;

public class StackState {
  public final List<ScreenItem> entries = new ArrayList<>();
}
