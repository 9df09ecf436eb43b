// Stand-in for Compose UI's node wrapper: the node it holds.
package app.container;

public class Container {
  public Object inner;
}
