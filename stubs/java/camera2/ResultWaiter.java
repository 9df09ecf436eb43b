// Stand-in for Camera2CapturePipeline.ResultListener: a future completed by the capture result it waits for.
package camera2;

import common.FutureAdapter;
import expo.modules.location.taskConsumers.MultiRoleCallback;
import futures.CompleterFuture;
import futures.FutureCompleter;

public class ResultWaiter {
    public final ResultCondition condition;
    public FutureCompleter completer;
    public final CompleterFuture future;

    public ResultWaiter(ResultCondition condition) {
        this.condition = condition;
        this.future = FutureAdapter.getFuture(new MultiRoleCallback(26, this));
    }
}
