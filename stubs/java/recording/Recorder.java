// Stand-in for CameraX's Recorder, audio side: a list stands in for the media muxer.
package recording;

import encoding.CopiedEncodedData;
import encoding.EncodedData;
import expo.modules.location.taskConsumers.MultiRoleCallback;
import java.util.ArrayList;

/**
 * startMuxer writes any cached video before draining queued audio in order; each audio write
 * stores a copy and counts its bytes.
 */
public class Recorder {
  public Throwable audioError;
  public MultiRoleCallback audioOutputConfig;
  public int audioState;
  public ArrayList<EncodedData> mediaMuxer;
  public boolean stopping;
  public final AudioQueue pendingAudioData = new AudioQueue();
  public EncodedData cachedVideoData;

  public void startMuxer(RecordingRecord record) {
    mediaMuxer = new ArrayList<>();
    if (cachedVideoData != null) {
      mediaMuxer.add(cachedVideoData);
      cachedVideoData = null;
    }
    while (!pendingAudioData.isEmpty()) {
      writeAudioData(pendingAudioData.poll(), record);
    }
  }

  public void writeAudioData(EncodedData data, RecordingRecord record) {
    mediaMuxer.add(new CopiedEncodedData(data));
    record.bytesWritten += data.bytes.length;
  }
}
