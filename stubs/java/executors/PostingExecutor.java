// Stand-in for WorkManager's main-thread executor (kind 2): posts tasks to the adapter's handler.
package executors;

import android.os.Handler;
import app.adapters.MultiRoleAdapter;
import java.util.concurrent.Executor;

public class PostingExecutor implements Executor {
  private final int kind;
  private final MultiRoleAdapter adapter;

  public PostingExecutor(int kind, MultiRoleAdapter adapter) {
    this.kind = kind;
    this.adapter = adapter;
  }

  @Override
  public void execute(Runnable runnable) {
    ((Handler) adapter.getSecondary()).post(runnable);
  }
}
