// Stand-in for CameraX's Recorder, the part the video source state drives: its source state, the
// active session and recording, a pending stop, the pending encoder future and the video encoder.
package recording;

import codec.Encoder;

import java.util.concurrent.Future;

public class VideoRecorder {
  public int videoSourceState;
  public Object activeSession;
  public PendingStop pendingStop;
  public ActiveRecording activeRecording;
  public Future pendingFuture;
  public Encoder encoder;
  public boolean sourceInactive;
  public boolean sourceStopped;

  public void onSourceStopped(boolean errored) {
    sourceStopped = true;
  }

  public void finalizeRecording(ActiveRecording recording, int error, Throwable cause) {
    recording.finalizeError = error;
    recording.finalizeCause = cause;
    if (activeRecording == recording) {
      activeRecording = null;
    }
  }

  public static void flushEncoder(Encoder encoder) {
    encoder.flush();
  }
}
