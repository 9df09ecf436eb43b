// Stand-in for React Native's ReactInstanceEventListener.
package listeners;

import host.HostContext;

public interface InstanceListener {
  void onInitialized(HostContext context);
}
