// Stand-in for Futures.makeTimeoutFuture's resolver: passes the future's outcome on, or fails after the timeout.
package futureutil;

import futures.Completer;
import futures.Resolver;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import listenable.FutureResult;

public class TimeoutResolver implements Resolver {
    public final FutureResult future;
    public final ScheduledExecutorService scheduler;
    public final long millis;

    public TimeoutResolver(FutureResult future, ScheduledExecutorService scheduler, long millis, int kind) {
        this.future = future;
        this.scheduler = scheduler;
        this.millis = millis;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        future.addListener(() -> completer.setFrom(future), Runnable::run);
        ScheduledFuture timeout = scheduler.schedule(() -> completer.setException(
                new TimeoutException("Future[" + future + "] is not done within " + millis + " ms.")), millis, TimeUnit.MILLISECONDS);
        completer.future.addListener(() -> timeout.cancel(false), Runnable::run);
        return "TimeoutFuture[" + future + "]";
    }
}
