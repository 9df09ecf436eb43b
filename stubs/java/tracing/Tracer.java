// Stand-in for Fresco's FrescoSystrace.isTracing.
package tracing;

import android.os.Trace;

public final class Tracer {
  private Tracer() {
  }

  public static boolean isTracing() {
    return Trace.isEnabled();
  }
}
