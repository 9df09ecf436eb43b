// Stand-in for CallbackToFutureAdapter.Completer (second name), which also takes cancellation listeners.
package futures;

import java.util.concurrent.Executor;

public class FutureCompleter extends Completer {
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> {
            if (future.isCancelled()) {
                executor.execute(listener);
            }
        });
    }
}
