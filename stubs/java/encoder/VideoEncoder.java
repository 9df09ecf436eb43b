// Stand-in for CameraX's EncoderImpl (video): its executor and key frame request.
package encoder;

import java.util.concurrent.Executor;

public class VideoEncoder {
  public final Executor executor;
  public volatile boolean keyFrameRequested;

  public VideoEncoder(Executor executor) {
    this.executor = executor;
  }

  public void requestKeyFrame() {
    // Only sets a flag; CameraX's EncoderImpl asks its MediaCodec for a sync frame.
    keyFrameRequested = true;
  }
}
