// Stand-in for Expo's callback that waits for the activity: a receives it.
package Wa;

import androidx.appcompat.app.AppCompatActivity;

public interface b_2 {
  void a(AppCompatActivity activity);
}
