// Stand-in for Compose runtime's global "apply scheduled" flag.
package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StateFlags {
  public static final AtomicBoolean scheduled = new AtomicBoolean();
}
