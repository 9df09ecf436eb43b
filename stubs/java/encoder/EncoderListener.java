// Stand-in for CameraX's EncoderCallback (video side).
package encoder;

import expo.modules.location.taskConsumers.b_2;

public interface EncoderListener {
  void attachListener(EncodeError error);

  void clearListener();

  void setListener(b_2 config);

  void onVideoFrame(EncodedFrame frame);
}
