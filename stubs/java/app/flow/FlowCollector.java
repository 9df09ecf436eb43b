// Stand-in for a flow's downstream collector: closes once.
package app.flow;

public class FlowCollector {
  public boolean closed;

  public void close() {
    closed = true;
  }
}
