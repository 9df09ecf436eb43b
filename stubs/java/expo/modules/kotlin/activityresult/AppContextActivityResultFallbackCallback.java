// Stand-in for Expo's AppContextActivityResultFallbackCallback: receives a result whose launcher no
// longer waits (the activity was re-created), with the input it was launched with.
package expo.modules.kotlin.activityresult;

public interface AppContextActivityResultFallbackCallback {
  void onActivityResult(Object input, Object output);
}
