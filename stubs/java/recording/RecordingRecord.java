// Stand-in for CameraX's Recorder.RecordingRecord: one active recording and what was written to it.
package recording;

public class RecordingRecord {
  public long bytesWritten;
}
