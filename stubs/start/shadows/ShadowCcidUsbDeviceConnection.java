// Part of the USB CCID reader stand-in: UsbDeviceConnection's transfers reach the reader
// (devices.CcidReader) of the device the connection was opened for.
package shadows;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import devices.CcidReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(UsbDeviceConnection.class)
public class ShadowCcidUsbDeviceConnection {
  @RealObject private UsbDeviceConnection realConnection;

  private CcidReader reader() {
    UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
    return CcidReader.forDevice(device.getDeviceName());
  }

  /**
   * The interface and force flag are ignored: any interface counts as claimed while the reader is
   * plugged in, and nothing stops another connection from claiming it too, unlike Android.
   */
  @Implementation
  protected boolean claimInterface(UsbInterface intf, boolean force) {
    return reader().isPlugged();
  }

  @Implementation
  protected boolean releaseInterface(UsbInterface intf) {
    return reader().isPlugged();
  }

  /**
   * The empty body leaves the connection usable, so transfers still reach the reader afterwards;
   * on Android, close releases the connection and later transfers fail.
   */
  @Implementation
  protected void close() {}

  @Implementation
  protected byte[] getRawDescriptors() {
    return reader().rawDescriptors();
  }

  /** Only GET_STATUS of the device is answered: two status bytes while the reader is plugged in. */
  @Implementation
  protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
    if (!reader().isPlugged() || requestType != 0x80 || request != 0) {
      return -1;
    }
    buffer[0] = 0;
    buffer[1] = 0;
    return 2;
  }

  @Implementation
  protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
    CcidReader reader = reader();
    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
      return reader.interruptIn(buffer, length, timeout);
    }
    return endpoint.getDirection() == UsbConstants.USB_DIR_IN
        ? reader.bulkIn(buffer, length, timeout)
        : reader.bulkOut(buffer, length);
  }
}
