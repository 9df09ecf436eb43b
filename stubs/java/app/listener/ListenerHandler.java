// Stand-in for a listener registration: the listener, null once removed.
package app.listener;

import kotlin.jvm.functions.Function1;

public class ListenerHandler {
  public Function1 entry;

  public ListenerHandler(Function1 entry) {
    this.entry = entry;
  }
}
