/*
 * Describes a bonded Bluetooth device. Listeners are told when it connects or disconnects, and
 * synchronize and transmit may throw InternalErrorException or InvalidHandleException. close is
 * redeclared without a throws clause, so try-with-resources over this type needs no catch for
 * Exception.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;

/**
 * A bonded Bluetooth token and the RFCOMM connection to it.
 */
public interface BtBondedDevice extends AutoCloseable {
    interface Listener {
        void onBondedDeviceConnected(BtBondedDevice bondedDevice);

        void onBondedDeviceDisconnected(BtBondedDevice bondedDevice);
    }

    void initialize();

    void addListener(Listener listener);

    BluetoothDevice getBluetoothDevice();

    boolean isConnected();

    void synchronize() throws InternalErrorException, InvalidHandleException;

    ByteBuffer transmit(ByteBuffer command) throws InternalErrorException, InvalidHandleException;

    void breakConnectionAndBeginReestablishing();

    @Override
    void close();
}
