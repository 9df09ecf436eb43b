// Stand-in for Futures.makeTimeoutFuture's resolver (second name).
package futureutils;

import futures.FutureCompleter;
import futures.FutureResolver;
import java.util.concurrent.ScheduledExecutorService;
import listenable.FutureResult;

public final class TimeoutResolver extends futureutil.TimeoutResolver implements FutureResolver {
    public TimeoutResolver(FutureResult future, ScheduledExecutorService scheduler, long millis, int kind) {
        super(future, scheduler, millis, kind);
    }

    @Override
    public Object handleCallback(FutureCompleter completer) {
        return attachCompleter(completer);
    }
}
