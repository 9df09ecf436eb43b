// Stand-in for a react-native-screens event.
package screens;

public class ScreenEvent {
  public final String name;

  public ScreenEvent(String name) {
    this.name = name;
  }
}
