// Stand-in for React Native's ReactContext: told when its host activity resumes.
package host;

import android.app.Activity;

public class HostContext {
  public Activity resumedActivity;

  public void onHostResume(Activity activity) {
    // Only records it; ReactContext also notifies its lifecycle listeners.
    resumedActivity = activity;
  }
}
