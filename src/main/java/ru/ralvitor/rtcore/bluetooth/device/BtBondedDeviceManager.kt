/*
 * Tracks bonded Bluetooth Classic devices whose name starts with the Ralvitor prefix, keeping one
 * BtBondedDeviceImpl per address and relaying its connect and disconnect events to the given
 * listener. On creation it loads the adapter's bonded devices and registers a receiver: at once
 * below Android 12, or after BLUETOOTH_CONNECT is granted from then on. Adapter on and off
 * changes, bond changes and ACL disconnects then add, close or reconnect entries. Map changes
 * happen on the calling thread, while device closing and reconnecting run on IO coroutines in
 * mainScope. close cancels the permission wait, unregisters the receiver and closes every tracked
 * device.
 */
package ru.ralvitor.rtcore.bluetooth.device

import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import java.util.concurrent.ConcurrentHashMap

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice.Listener
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.getParcelableExtraCompat
import ru.ralvitor.shared.utility.hasPermission
import ru.ralvitor.shared.utility.isAndroidAtLeast
import ru.ralvitor.shared.utility.runWithPermission

/**
 * Devices with no name never match this prefix.
 */
private const val RALVITOR_BT_NAME_PREFIX = "Ralvitor ECP BT"

/**
 * Manages connections to Bluetooth devices using the [BtBondedDevice].
 */
internal class BtBondedDeviceManager(
    private val bluetoothAdapter: BluetoothAdapter,
    private val listener: Listener,
    context: Context,
    private val mainScope: CoroutineScope
) : Listener, ContextCloseable {

    // Changed on the main thread and read or emptied from IO coroutines, so it is a concurrent map.
    private val bondedDevices = ConcurrentHashMap<String, BtBondedDevice>()
    /**
     * Kept only so close can cancel the wait for BLUETOOTH_CONNECT.
     */
    private var runWithPermissionJob: Job? = null
    /**
     * Stays null if permission is never granted, and then close unregisters nothing.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    init {
        val applicationContext = context.applicationContext
        if (isAndroidAtLeast(Build.VERSION_CODES.S)) {
            runWithPermissionJob =
                mainScope.runWithPermission(
                    applicationContext,
                    BLUETOOTH_CONNECT
                ) {
                    Logger.d(TAG) { permissionGrantedMessage() }
                    // Seeding from the current state picks up devices bonded before this manager
                    // existed, since no bond broadcast arrives for them.
                    onBluetoothAdapterStateChanged(bluetoothAdapter.isEnabled)
                    broadcastReceiver = registerBroadcastReceiver(applicationContext)
                }
        } else {
            onBluetoothAdapterStateChanged(bluetoothAdapter.isEnabled)
            broadcastReceiver = registerBroadcastReceiver(applicationContext)
        }
    }

    private fun clearBondedDevices() {
        // Snapshots the values because each call removes its own entry from the map being walked.
        bondedDevices.values.toList().forEach {
            onBluetoothDeviceUnbonded(it.bluetoothDevice)
        }
    }

    private fun onBluetoothAdapterStateChanged(isEnabled: Boolean) =
        if (isEnabled) {
            // Each matching device gets a fresh entry, replacing any existing one for that
            // address.
            bluetoothAdapter.bondedDevices.forEach {
                if (it.isRalvitorBluetoothClassic()) onBluetoothDeviceBonded(it)
            }
        } else {
            clearBondedDevices()
        }

    private fun onBluetoothDeviceBonded(device: BluetoothDevice) {
        // A device already held for this address is closed, not left open behind the new one.
        onBluetoothDeviceUnbonded(device)
        // The listener is attached before initialize, so events raised during initialize are
        // already relayed.
        BtBondedDeviceImpl(device).also {
            bondedDevices[device.address] = it
            it.addListener(this)
            it.initialize()
        }
    }

    private fun onBluetoothDeviceUnbonded(device: BluetoothDevice) {
        // Removed at once, so a device bonded again before the close runs keeps its new entry.
        val bondedDevice = bondedDevices.remove(device.address)
        // NonCancellable lets a close that has started finish even if mainScope is cancelled; a
        // null entry makes the coroutine do nothing.
        mainScope.launch(Dispatchers.IO) {
            withContext(NonCancellable) {
                bondedDevice?.close()
            }
        }
    }

    private fun registerBroadcastReceiver(context: Context) =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logger.d(TAG) { onReceiveMessage(intent) }
                when (intent.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // STATE_ON loads devices, TURNING_OFF and OFF close them, and any other
                        // state returns without change. A missing extra counts as STATE_ON. For
                        // example, TURNING_OFF followed by OFF closes everything on the first
                        // broadcast and finds an empty map on the second.
                        onBluetoothAdapterStateChanged(
                            when (intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.STATE_ON
                            )) {
                                BluetoothAdapter.STATE_ON -> true
                                BluetoothAdapter.STATE_TURNING_OFF -> false
                                BluetoothAdapter.STATE_OFF -> false
                                else -> return@onReceive
                            }
                        )
                    }
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        // Assumes the broadcast carries EXTRA_DEVICE; the check below then drops
                        // every device that is not a prefixed Classic one.
                        val device: BluetoothDevice =
                            intent.getParcelableExtraCompat(
                                BluetoothDevice.EXTRA_DEVICE,
                                BluetoothDevice::class.java
                            )!!
                        if (!device.isRalvitorBluetoothClassic()) return@onReceive

                        // BOND_BONDING is ignored. A missing bond state defaults to BOND_NONE and
                        // closes the entry.
                        when (intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE,
                            BluetoothDevice.BOND_NONE
                        )) {
                            BluetoothDevice.BOND_BONDED -> onBluetoothDeviceBonded(device)
                            BluetoothDevice.BOND_NONE -> onBluetoothDeviceUnbonded(device)
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED,
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED -> {
                        val device: BluetoothDevice =
                            intent.getParcelableExtraCompat(
                                BluetoothDevice.EXTRA_DEVICE,
                                BluetoothDevice::class.java
                            )!!
                        if (!device.isRalvitorBluetoothClassic()) return@onReceive

                        // Addresses with no entry are ignored.
                        mainScope.launch(Dispatchers.IO) {
                            bondedDevices[device.address]?.breakConnectionAndBeginReestablishing()
                        }
                    }
                }
            }
        }.also {
            // Exported so that system Bluetooth broadcasts from outside the app are delivered.
            ContextCompat.registerReceiver(context, it, INTENT_FILTER, ContextCompat.RECEIVER_EXPORTED)
        }

    private fun unregisterBroadcastReceiver(context: Context) {
        broadcastReceiver?.also { context.unregisterReceiver(it) }
    }

    override fun close(context: Context) {
        // Cancels the permission wait before the teardown of what its block may have set up.
        runWithPermissionJob?.cancel()

        val applicationContext = context.applicationContext
        unregisterBroadcastReceiver(applicationContext)
        // Entries leave the map now, but each device closes later on an IO coroutine, so close
        // returns before they finish.
        clearBondedDevices()
    }

    /**
     * Implements Listener only to pass events through unchanged.
     */
    override fun onBondedDeviceConnected(device: BtBondedDevice) {
        listener.onBondedDeviceConnected(device)
    }

    override fun onBondedDeviceDisconnected(device: BtBondedDevice?) {
        listener.onBondedDeviceDisconnected(device)
    }
}

private val INTENT_FILTER =
    IntentFilter().apply {
        addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
    }

/**
 * Null when the BLUETOOTH permission is missing below Android 12 or the service is not available.
 */
val Context.bluetoothManager: BluetoothManager?
    get() =
        if (isAndroidAtLeast(Build.VERSION_CODES.S) || hasPermission(BLUETOOTH)) {
            (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager).also {
                if (it == null) {
                    Logger.w(TAG) { bluetoothManagerNotFoundMessage() }
                }
            }
        } else {
            Logger.w(TAG) { bluetoothPermissionMissingMessage() }
            null
        }

/**
 * Both checks must hold, so a prefixed dual-mode or LE device is rejected, and so is an unprefixed
 * Classic one.
 */
private fun BluetoothDevice.isRalvitorBluetoothClassic() =
    (type == BluetoothDevice.DEVICE_TYPE_CLASSIC) && name?.startsWith(RALVITOR_BT_NAME_PREFIX) == true

// Log texts, also built by LazyLogMessage and LazyMessage.
internal fun permissionGrantedMessage() = "Permission granted: $BLUETOOTH_CONNECT"

internal fun onReceiveMessage(intent: Intent) = "onReceive($intent)"

internal fun bluetoothManagerNotFoundMessage() =
    "Ralvitor will not be reachable via Bluetooth: BluetoothManager not found"

internal fun bluetoothPermissionMissingMessage() =
    "Ralvitor will not be reachable via bluetooth: $BLUETOOTH is not granted"

/**
 * Evaluated on each read and used as the log tag for every message here.
 */
private inline val TAG: String?
    get() = BtBondedDeviceManager::class.simpleName
