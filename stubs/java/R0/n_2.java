// Stand-in for the push SDK class whose K() the lambda runs: runs the action it was given.
package R0;

public class n_2 {
  private final Runnable action;

  public n_2(Runnable action) {
    this.action = action;
  }

  public void K() {
    action.run();
  }
}
