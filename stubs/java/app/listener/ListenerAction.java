// Stand-in for a queued listener call: hands the value to the listener when run.
package app.listener;

import kotlin.jvm.functions.Function1;

public class ListenerAction implements Runnable {
  private final Function1 listener;
  private final Object value;
  public final int kind;

  public ListenerAction(Function1 listener, Object value, int kind) {
    this.listener = listener;
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void run() {
    listener.invoke(value);
  }
}
