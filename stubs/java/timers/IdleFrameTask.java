// Stand-in for React Native's JavaTimerManager.IdleCallbackRunnable: unless cancelled, runs the idle
// callbacks of its frame (the JavaScript side is absent, so it records the frame).
package timers;

import com.facebook.react.modules.core.JavaTimerManager;

public class IdleFrameTask implements Runnable {
  public volatile boolean cancelled;
  private final JavaTimerManager manager;
  private final long frameTimeNanos;

  public IdleFrameTask(JavaTimerManager manager, long frameTimeNanos) {
    this.manager = manager;
    this.frameTimeNanos = frameTimeNanos;
  }

  @Override
  public void run() {
    if (!cancelled) {
      manager.idleFrameTimeNanos = frameTimeNanos;
    }
  }
}
