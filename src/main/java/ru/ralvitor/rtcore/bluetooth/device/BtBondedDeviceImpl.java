/*
 * Sends command frames to one bonded Bluetooth device over a single BtConnection. transmit copies
 * the APDU and sends it as a command message, with the next packet number, through BtTransport.
 * Malformed responses are retried, and other Bluetooth errors drop and restart the connection. The
 * connection starts only when initialize is called.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BtException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.shared.utility.Logger;

class BtBondedDeviceImpl implements BtBondedDevice {
    private static final int MAX_RESPONSE_SIZE = 258;
    private static final int MAX_TRANSMIT_ATTEMPTS = 3;

    private final BluetoothDevice mBluetoothDevice;
    private final BtConnection mConnection;

    public BtBondedDeviceImpl(BluetoothDevice bluetoothDevice) {
        Objects.requireNonNull(bluetoothDevice);
        mBluetoothDevice = bluetoothDevice;

        mConnection = new BtConnection(this);
    }

    private ByteBuffer innerTransmit(Header.Pid pid, ByteBuffer data)
            throws InternalErrorException, InvalidHandleException {
        // Locking on the connection makes taking the packet number and the whole request and
        // response exchange one unit, so concurrent callers cannot interleave frames.
        synchronized (mConnection) {
            if (!mConnection.isValid()) {
                throw new InvalidHandleException("Bluetooth connection is not valid");
            }

            // The packet number is taken once, so every retry resends the same message with the
            // same number.
            Message cmdMsg = Message.makeCommandMessage(pid, data, mConnection.nextPacketNumber());
            for (int i = 0; i < MAX_TRANSMIT_ATTEMPTS; ++i) {
                try {
                    Message respMsg = BtTransport.transmit(mConnection, cmdMsg);
                    return respMsg.getCommand();
                } catch (BadDataBtException e) {
                    Logger.d(getClass().getName(), new LazyMessage(LazyMessage.BAD_DATA_BT_EXCEPTION, e));
                } catch (BtException e) {
                    breakConnectionAndBeginReestablishing();
                    throw new InternalErrorException("Error while transmit APDU", e);
                }
            }
            throw new InternalErrorException("Error while transmit APDU");
        }
    }

    @Override
    public void initialize() {
        mConnection.beginEstablishingConnection();
    }

    @Override
    public void addListener(Listener listener) {
        mConnection.addListener(listener);
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    @Override
    public boolean isConnected() {
        return mConnection.isConnected();
    }

    @Override
    public void synchronize() throws InternalErrorException, InvalidHandleException {
        innerTransmit(Header.Pid.SYNCHRONIZE_COMMAND, ByteBuffer.allocate(0));
    }

    @Override
    public ByteBuffer transmit(ByteBuffer command)
            throws InternalErrorException, InvalidHandleException {
        // Copies the bytes between command's position and limit into a new array-backed buffer;
        // this also moves command's own position to its limit.
        ByteBuffer copyOfCommand = ByteBuffer.allocate(command.limit()).put(command);
        // After the put, the Buffer-typed calls set limit to the response length and position to
        // 0, so slice returns just the response: a 4-byte reply gives a 4-byte buffer. Replies
        // longer than MAX_RESPONSE_SIZE bytes overflow respBuf.
        ByteBuffer respBuf = ByteBuffer.allocate(MAX_RESPONSE_SIZE);
        ((Buffer) respBuf.put(innerTransmit(Header.Pid.TRANSMIT_COMMAND, copyOfCommand)))
                .limit(respBuf.position())
                .position(0);
        return respBuf.slice();
    }

    @Override
    public void breakConnectionAndBeginReestablishing() {
        // Breaking first clears the connected flag, which beginEstablishingConnection checks; with
        // the flag still set it would return without starting a new retry loop.
        mConnection.breakConnection();
        mConnection.beginEstablishingConnection();
    }

    @Override
    public void close() {
        mConnection.close();
    }
}
