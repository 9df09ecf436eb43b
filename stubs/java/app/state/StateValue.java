// Stand-in for a composition local's state value.
package app.state;

public class StateValue {
  public Object value;
}
