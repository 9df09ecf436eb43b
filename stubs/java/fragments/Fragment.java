// Stand-in for androidx.fragment's Fragment: the fields the fragment store reads.
package fragments;

public class Fragment {
  public final String who;
  public boolean retainInstance;
  public boolean added;
  public final FragmentManager childFragmentManager = new FragmentManager();

  public Fragment(String who) {
    this.who = who;
  }
}
