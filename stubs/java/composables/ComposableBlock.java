// Stand-in for Compose runtime's ComposableLambda: composable content called with one argument.
package composables;

import app.callbacks.ComposeContext;

public interface ComposableBlock {
  Object call(Object argument, ComposeContext composer, int changed);
}
