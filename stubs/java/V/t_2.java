// Stand-in for the obfuscated holder of the activity (Y) whose root layout is inflated.
package V;

public class t_2 {
  public final Object Y;

  public t_2(Object activity) {
    Y = activity;
  }
}
