// Stand-in for CameraX's EncoderCallback.
package encoding;

import expo.modules.location.taskConsumers.MultiRoleCallback;

public interface EncoderCallback {
  void onEncodeError(EncodeError error);

  void onOutputConfigUpdate(MultiRoleCallback config);

  void onEncodeStop();

  void onEncodedData(EncodedData data);
}
