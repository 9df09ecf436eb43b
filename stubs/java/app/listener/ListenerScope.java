// Stand-in for the scope listener calls are dispatched in; a null scope runs the call at once.
package app.listener;

import java.util.concurrent.Executor;

public class ListenerScope {
  private final Executor executor;

  public ListenerScope(Executor executor) {
    this.executor = executor;
  }

  public static void dispatch(ListenerScope scope, Runnable action) {
    if (scope == null) {
      action.run();
    } else {
      scope.executor.execute(action);
    }
  }
}
