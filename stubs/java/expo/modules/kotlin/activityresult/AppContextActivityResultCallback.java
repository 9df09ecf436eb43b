// Stand-in for Expo's AppContextActivityResultCallback: receives the parsed result.
package expo.modules.kotlin.activityresult;

public interface AppContextActivityResultCallback {
  void onActivityResult(Object output);
}
