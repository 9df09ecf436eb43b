// Stand-in for the push SDK's storage of whether the token was sent to the client app.
package pushstore;

import android.content.Context;
import android.content.SharedPreferences;

public class PushTokenStorage {
  private final SharedPreferences preferences;

  public PushTokenStorage(Context context) {
    preferences = context.getSharedPreferences("push_token", Context.MODE_PRIVATE);
  }

  public boolean wasTokenSent() {
    return preferences.getBoolean("sent", false);
  }

  public void markTokenSent() {
    preferences.edit().putBoolean("sent", true).apply();
  }
}
