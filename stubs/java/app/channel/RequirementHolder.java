// Stand-in for a future adapter: the future settled when the work it waits for ends.
package app.channel;

import app.concurrent.FutureTask;

public class RequirementHolder {
  public final FutureTask<Object> future = new FutureTask<>();
}
