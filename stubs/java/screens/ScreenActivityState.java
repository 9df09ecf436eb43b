// Stand-in for react-native-screens' Screen.ActivityState.
package screens;

public enum ScreenActivityState {
  INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP
}
