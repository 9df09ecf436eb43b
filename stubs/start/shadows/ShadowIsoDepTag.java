// Stand-in for the phone's NFC service behind IsoDep: connect, close and transceive reach the
// devices.IsoDepTag that the Tag belongs to; the timeout is kept as set.
package shadows;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import devices.IsoDepTag;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(IsoDep.class)
public class ShadowIsoDepTag extends ShadowBasicTagTechnology {
  @RealObject private IsoDep realIsoDep;
  private volatile boolean connected;
  private int timeout = 300;

  private IsoDepTag tag() {
    return IsoDepTag.of(realIsoDep.getTag());
  }

  @Implementation
  @Override
  protected void connect() throws IOException {
    tag().connect();
    connected = true;
  }

  @Implementation
  @Override
  protected void close() {
    connected = false;
  }

  @Implementation
  @Override
  protected boolean isConnected() {
    return connected;
  }

  @Implementation
  protected byte[] transceive(byte[] data) throws IOException {
    if (!connected) {
      throw new IllegalStateException("Call connect() first!");
    }
    try {
      return tag().transceive(data);
    } catch (TagLostException e) {
      connected = false;
      throw e;
    }
  }

  /**
   * The value is only stored: transceive never waits on it, unlike Android, where it bounds how
   * long a transceive may take before failing.
   */
  @Implementation
  protected void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  @Implementation
  protected int getTimeout() {
    return timeout;
  }
}
