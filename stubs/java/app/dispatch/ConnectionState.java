// Stand-in for a connection's state: set done once its call has failed.
package app.dispatch;

public class ConnectionState {
  public boolean done;
}
