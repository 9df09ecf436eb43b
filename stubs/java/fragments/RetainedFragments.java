// Stand-in for androidx.fragment's FragmentManagerViewModel: the retained fragments of a manager.
package fragments;

import java.util.HashMap;

public class RetainedFragments {
  public final HashMap<String, Fragment> retainedFragments = new HashMap<>();

  public void removeRetainedFragment(Fragment fragment) {
    retainedFragments.remove(fragment.who);
  }
}
