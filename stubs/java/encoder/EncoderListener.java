// Stand-in for CameraX's EncoderCallback (video side).
package encoder;

import expo.modules.location.taskConsumers.MultiRoleCallback;

public interface EncoderListener {
  void attachListener(EncodeError error);

  void clearListener();

  void setListener(MultiRoleCallback config);

  void onVideoFrame(EncodedFrame frame);
}
