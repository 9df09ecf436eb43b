// Stand-in for a flow transformer: its output channel and its lazily made collector.
package app.flow;

import app.core.UninitializedMarker;

import java.util.concurrent.LinkedBlockingQueue;

public class FlowTransformer {
  public final LinkedBlockingQueue<Object> channel = new LinkedBlockingQueue<>();
  public final LazyCell collectorLazy = new LazyCell();

  /** Stand-in for Kotlin's lazy holder: the stored value stays UNINITIALIZED until first read. */
  public static final class LazyCell {
    public Object storedValue = UninitializedMarker.INSTANCE;

    public Object getValue() {
      // This check takes no lock, unlike Kotlin's default synchronized lazy, so two threads may
      // each make a collector.
      if (storedValue == UninitializedMarker.INSTANCE) {
        storedValue = new FlowCollector();
      }
      return storedValue;
    }
  }
}
