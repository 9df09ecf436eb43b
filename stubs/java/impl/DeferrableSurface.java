// Stand-in for CameraX's DeferrableSurface: its termination future, use count and the global surface counts.
package impl;

import android.util.Log;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger totalCount = new AtomicInteger();
    public static final AtomicInteger usedCount = new AtomicInteger();
    public final Object lock = new Object();
    public final Future terminationFuture;
    public boolean closed;
    public int useCount;

    /**
     * Takes its termination future as an argument, whereas CameraX's DeferrableSurface creates its
     * own.
     */
    public DeferrableSurface(Future terminationFuture) {
        this.terminationFuture = terminationFuture;
        totalCount.incrementAndGet();
    }

    public void printDebugCounts(int total, int used, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
