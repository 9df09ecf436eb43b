// Stand-in for CameraX's EncoderCallback.
package encoding;

import expo.modules.location.taskConsumers.b_2;

public interface EncoderCallback {
  void onEncodeError(EncodeError error);

  void onOutputConfigUpdate(b_2 config);

  void onEncodeStop();

  void onEncodedData(EncodedData data);
}
