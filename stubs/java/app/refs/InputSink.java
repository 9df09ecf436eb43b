// Stand-in for Compose UI's input modifier node: the last event it was given.
package app.refs;

public class InputSink {
  public Object element;
}
