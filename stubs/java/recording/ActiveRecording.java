// Stand-in for CameraX's in-progress recording: finalized with an error code and cause.
package recording;

public class ActiveRecording {
  public int finalizeError = -1;
  public Throwable finalizeCause;
}
