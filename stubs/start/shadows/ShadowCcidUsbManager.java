// Part of the USB CCID reader stand-in: the system's side of USB. Plugging a reader in or out lists
// it in UsbManager and broadcasts USB_DEVICE_ATTACHED / USB_DEVICE_DETACHED; requestPermission is
// answered as a user who taps "OK" would, through the app's PendingIntent.
package shadows;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import devices.CcidReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;

@Implements(UsbManager.class)
public class ShadowCcidUsbManager extends ShadowUsbManager {
  @Implementation
  protected void requestPermission(UsbDevice device, PendingIntent pi) {
    grantPermission(device);
    try {
      pi.send(RuntimeEnvironment.getApplication(), 0, new Intent()
          .putExtra(UsbManager.EXTRA_DEVICE, device)
          .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
    } catch (PendingIntent.CanceledException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lists the reader's device; with broadcast, tells the apps as the system does. */
  public static UsbDevice plug(CcidReader reader, boolean broadcast) {
    Context context = RuntimeEnvironment.getApplication();
    UsbDevice device = reader.usbDevice();
    ShadowUsbManager usbManager = Shadow.extract(context.getSystemService(UsbManager.class));
    usbManager.addOrUpdateUsbDevice(device, false);
    if (broadcast) {
      // Only a broadcast: Android also starts activities whose filter matches the device.
      context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }
    return device;
  }

  public static void unplug(CcidReader reader, UsbDevice device) {
    Context context = RuntimeEnvironment.getApplication();
    reader.unplug();
    ShadowUsbManager usbManager = Shadow.extract(context.getSystemService(UsbManager.class));
    usbManager.removeUsbDevice(device);
    context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
  }
}
