// Stand-in for React Native's ReactHostImpl instance result: the instance, its context and whether
// the host is to be resumed.
package host;

import com.facebook.react.runtime.ReactInstance;

public class InstanceBundle {
  public final ReactInstance instance;
  public final HostContext context;
  public final boolean resumed;

  public InstanceBundle(ReactInstance instance, HostContext context, boolean resumed) {
    this.instance = instance;
    this.context = context;
    this.resumed = resumed;
  }
}
