// Stand-in for CameraX's Recorder, video side: a list stands in for the media muxer.
package core;

import encoder.EncodedFrame;
import encoder.VideoEncoder;
import expo.modules.location.taskConsumers.MultiRoleCallback;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class VideoRecorder {
  public MultiRoleCallback outputConfig;
  public ArrayList<byte[]> muxer;
  public boolean stopping;
  public boolean audioEnabled;
  public EncodedFrame cachedKeyframe;
  public final ArrayDeque<Object> pendingAudio = new ArrayDeque<>();
  public final VideoEncoder videoEncoder;

  public VideoRecorder(VideoEncoder videoEncoder) {
    this.videoEncoder = videoEncoder;
  }

  public boolean isAudioEnabled() {
    return audioEnabled;
  }

  public void startMuxer(RecordingSession session) {
    muxer = new ArrayList<>();
    if (cachedKeyframe != null) {
      writeVideoData(cachedKeyframe, session);
      cachedKeyframe.close();
      cachedKeyframe = null;
    }
    pendingAudio.clear();
  }

  /**
   * No file size or duration limit is checked here, unlike CameraX's Recorder, which stops the
   * recording once one is passed.
   */
  public void writeVideoData(EncodedFrame frame, RecordingSession session) {
    muxer.add(frame.bytes.clone());
    session.bytesWritten += frame.bytes.length;
  }
}
