// Stand-in for Compose runtime's value holder of a composition local.
package app.state;

public class LocalStateProvider {
  public final StateValue state;

  public LocalStateProvider(StateValue state) {
    this.state = state;
  }
}
