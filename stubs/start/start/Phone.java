// Part of the start: the phone the app runs on, with USB host, NFC and Bluetooth (adapter on,
// BLUETOOTH_CONNECT granted), the display's brightness settings and the SPI service with its secure
// element (shadows.ShadowSpiContextImpl), and the console lines that plug and unplug the reader stand-ins:
//   usb plug <name> [token] / usb unplug <name> / usb card in|out <name>
//   nfc tag <hex id> / nfc away <hex id> / nfc off
//   bt bond <address> <name> / bt unbond <address>
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.provider.Settings;

import androidx.startup.InitializationProvider;

import app.token.AppInitializer;
import app.token.NativeState;

import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import devices.BluetoothToken;
import devices.CcidReader;
import devices.IsoDepTag;
import devices.SmartCard;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

import ru.ralvitor.rttransport.RtCore;

import shadows.ShadowBluetoothTokenDevice;
import shadows.ShadowCcidUsbManager;

public final class Phone {
  private final Application application;
  private final Map<String, UsbDevice> usbDevices = new HashMap<>();
  private final Map<String, IsoDepTag> tags = new HashMap<>();
  private final Map<String, BluetoothDevice> bonded = new HashMap<>();

  public Phone(Application application) {
    this.application = application;
    // The system creates the manifest's providers when the process starts; Robolectric does not, and
    // keeps one process for every test: androidx.startup's per-process initializer is cleared, so the
    // startup provider starts ProcessLifecycleOwner, which RtCore follows, for this application.
    ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
    Robolectric.setupContentProvider(InitializationProvider.class, "com.ntssoft.MIG24Driver.androidx-startup");
    PackageManager packageManager = application.getPackageManager();
    shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
    shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true);
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(application).grantPermissions(Manifest.permission.NFC, Manifest.permission.BLUETOOTH_CONNECT);
    shadowOf(application.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    // A phone's display settings as it comes: manual brightness at 102 of 255.
    Settings.System.putInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
    Settings.System.putInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    // Robolectric created the application before this phone had its hardware: the app's start runs
    // again, as it runs when the process starts on the phone.
    RtCore.getInstance().close(application);
    NativeState.initialized = false;
    new AppInitializer().initialize((MainApplication) application);
  }

  public void plugUsb(String name, boolean token) {
    usbDevices.put(name, ShadowCcidUsbManager.plug(new CcidReader(name, !token, true), true));
  }

  /** A tag comes into the field: the activity gets its intent as foreground dispatch delivers it. */
  public IsoDepTag showTag(ActivityController<MainActivity> activity, String id) {
    IsoDepTag tag = tags.computeIfAbsent(id, key -> new IsoDepTag(new BigInteger(key, 16).toByteArray()));
    activity.pause().newIntent(tag.discovered()).resume();
    return tag;
  }

  /** Runs a device line; false when the line is not one. */
  boolean command(ActivityController<MainActivity> activity, String[] words) {
    String line = String.join(" ", words);
    if (line.matches("usb plug \\S+( token)?")) {
      plugUsb(words[2], words.length == 4);
    } else if (line.matches("usb unplug \\S+") && usbDevices.containsKey(words[2])) {
      ShadowCcidUsbManager.unplug(CcidReader.forDevice(words[2]), usbDevices.remove(words[2]));
    } else if (line.matches("usb card (in|out) \\S+") && usbDevices.containsKey(words[3])) {
      if (words[2].equals("in")) {
        CcidReader.forDevice(words[3]).insertCard();
      } else {
        CcidReader.forDevice(words[3]).removeCard();
      }
    } else if (line.matches("nfc tag [0-9a-fA-F]+")) {
      showTag(activity, words[2]);
    } else if (line.matches("nfc away \\S+") && tags.containsKey(words[2])) {
      tags.get(words[2]).takeAway();
    } else if (line.equals("nfc off")) {
      IsoDepTag.switchAdapterOff(application);
    } else if (line.matches("bt bond \\S+ .+")) {
      String name = line.substring(("bt bond " + words[2] + " ").length());
      bonded.put(words[2], ShadowBluetoothTokenDevice.bond(application, new BluetoothToken(name, words[2], new SmartCard())));
    } else if (line.matches("bt unbond \\S+") && bonded.containsKey(words[2])) {
      ShadowBluetoothTokenDevice.unbond(application, bonded.remove(words[2]));
    } else {
      return false;
    }
    System.out.println("ok " + line);
    return true;
  }
}
