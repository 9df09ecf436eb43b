// Stand-in for react-native-screens' event dispatch target: keeps the events dispatched to it.
package screens;

import java.util.ArrayList;
import java.util.List;

public class ScreenEventTarget {
  public final List<ScreenEvent> events = new ArrayList<>();

  public static void dispatch(ScreenEventTarget target, ScreenEvent event) {
    target.events.add(event);
  }
}
