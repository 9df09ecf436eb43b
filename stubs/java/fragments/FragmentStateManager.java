// Stand-in for androidx.fragment's FragmentStateManager: moves one fragment through its states.
package fragments;

public class FragmentStateManager {
  public final Fragment fragment;

  public FragmentStateManager(Fragment fragment) {
    this.fragment = fragment;
  }
}
