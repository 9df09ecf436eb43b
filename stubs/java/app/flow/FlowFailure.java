// Stand-in for a failure sent through a flow's channel.
package app.flow;

public class FlowFailure {
  public final Throwable cause;

  public FlowFailure(Throwable cause) {
    this.cause = cause;
  }
}
