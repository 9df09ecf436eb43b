// Stand-in for CameraX's Recorder.RecordingRecord (video side): what was written to one recording.
package core;

public class RecordingSession {
  public long bytesWritten;
}
