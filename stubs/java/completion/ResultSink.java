// Stand-in for Play services' TaskCompletionSource: receives a task's result or failure.
package completion;

import java.util.concurrent.CompletableFuture;

public class ResultSink extends CompletableFuture<Object> {
    public void setResult(Object result) {
        // A second completion is ignored here, while TaskCompletionSource.setResult throws once
        // its task is complete.
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }
}
