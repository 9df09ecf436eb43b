// Stand-in for Expo's AppContextActivityResultCallback: receives the parsed result.
package h;

public interface b_2 {
  void onActivityResult(Object output);
}
