// Stand-in for Expo's callback that waits for the activity: a receives it.
package Wa;

public interface b_2 {
  void a(k.h_2 activity);
}
