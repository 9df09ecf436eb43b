// Stand-in for Expo's owner of callbacks that wait for the activity: c unregisters one.
package Wa;

public interface a_2 {
  void c(b_2 callback);
}
