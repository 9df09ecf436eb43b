// Stand-in for React Native's BridgelessReactStateTracker with the host's lifecycle state.
package lifecycle;

import com.facebook.react.common.LifecycleState;

import trace.Tracer;

public class LifecycleTracker {
  public Object state = LifecycleState.BEFORE_CREATE;
  public Object tracer = new Tracer();
}
