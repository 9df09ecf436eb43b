// Stand-in for CameraX Recorder's scheduled stop of a source that went inactive.
package recording;

import java.util.concurrent.Future;

public class PendingStop {
  public boolean cancelled;
  public Future future;
}
