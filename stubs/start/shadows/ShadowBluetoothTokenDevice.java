// Stand-in for pairing a Bluetooth token with the phone (Robolectric shadow of
// android.bluetooth.BluetoothDevice): bond/unbond do what the phone's settings do (the adapter lists
// the device as bonded or not, and the bond change is broadcast), and every RFCOMM socket the app
// creates is a new one that reaches the token behind the device (ShadowBluetoothTokenSocket).
package shadows;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import devices.BluetoothToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class ShadowBluetoothTokenDevice extends ShadowBluetoothDevice {
  private BluetoothToken token;

  public static BluetoothDevice bond(Context context, BluetoothToken token) {
    BluetoothDevice device = adapter(context).getRemoteDevice(token.address);
    ShadowBluetoothTokenDevice shadow = Shadow.extract(device);
    shadow.token = token;
    shadow.setName(token.name);
    shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
    setBondState(context, device, BluetoothDevice.BOND_BONDED);
    return device;
  }

  public static void unbond(Context context, BluetoothDevice device) {
    setBondState(context, device, BluetoothDevice.BOND_NONE);
  }

  private static BluetoothAdapter adapter(Context context) {
    return context.getSystemService(BluetoothManager.class).getAdapter();
  }

  private static void setBondState(Context context, BluetoothDevice device, int state) {
    shadowOf(device).setBondState(state);
    Set<BluetoothDevice> bonded = new HashSet<>(adapter(context).getBondedDevices());
    if (state == BluetoothDevice.BOND_BONDED) {
      bonded.add(device);
    } else {
      bonded.remove(device);
    }
    shadowOf(adapter(context)).setBondedDevices(bonded);
    // Goes straight to the new state without EXTRA_PREVIOUS_BOND_STATE, which Android's bond
    // broadcasts carry.
    context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
        .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
  }

  @Implementation
  @Override
  protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
    BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
    ((ShadowBluetoothTokenSocket) Shadow.extract(socket)).token = token;
    return socket;
  }
}
