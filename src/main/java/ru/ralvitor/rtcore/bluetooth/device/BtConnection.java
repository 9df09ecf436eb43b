package ru.ralvitor.rtcore.bluetooth.device;

import Cc.f_2;

import android.bluetooth.BluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mc.h_2;

import ru.ralvitor.rtcore.bluetooth.device.exception.BrokenStreamBtException;
import ru.ralvitor.shared.utility.CloseableLock;
import ru.ralvitor.shared.utility.Logger;

import uc.c_2;

class BtConnection implements Closeable {
    /**
     * The standard Serial Port Profile UUID used for RFCOMM.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CONNECT_TIMEOUT_MS = 3000;
    /**
     * Pause between closing and reopening the socket in reconnect().
     */
    private static final int RECONNECT_TIMEOUT_MS = 1024;

    private final CopyOnWriteArraySet<BtBondedDevice.Listener> mListeners =
            new CopyOnWriteArraySet<>();
    private final BtBondedDevice mBondedDevice;

    private final ReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * Guarded by mLock, and changed only through setConnectedState so that listeners hear only
     * real transitions.
     */
    private boolean mIsConnected;
    private short mPacketNumber;
    private final mc.a_2 mEstablishRetryObservable;

    private final oc.d_2 mEstablishDisposable = new oc.d_2();
    private Socket mSocket;

    public static class Socket implements AutoCloseable {
        final BluetoothSocket socket;
        final InputStream inputStream;
        final OutputStream outputStream;

        public Socket(BluetoothSocket socket) throws IOException {
            this.socket = socket;
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        }

        public static String closeErrorMessage() {
            return "Could not close the client socket";
        }

        @Override
        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                Logger.w(getClass().getName(), new LazyLogMessage(LazyLogMessage.CLOSE_SOCKET_ERROR));
            }
        }
    }

    public BtConnection(BtBondedDevice bondedDevice) {
        // Rx chain that calls connect() through ConnectionHandle
        ConnectionHandle connectHandle = new ConnectionHandle(this);
        c_2 connectSource = new c_2(0, connectHandle);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        h_2 firstScheduler = f_2.a;
        rc.a_2.a(unit, "unit is null");
        rc.a_2.a(firstScheduler, "scheduler is null");
        uc.b_2 scheduledConnect = new uc.b_2(connectSource, firstScheduler);
        ConnectionHandle stateHandle = new ConnectionHandle(this);
        uc.f_2 wrappedConnect = new uc.f_2(scheduledConnect);
        vc.b_2 checkedConnect = new vc.b_2(wrappedConnect, stateHandle);
        c_2 retrySource = new c_2(1, checkedConnect);
        h_2 secondScheduler = f_2.b;
        rc.a_2.a(secondScheduler, "scheduler is null");
        mEstablishRetryObservable = new uc.b_2(retrySource, secondScheduler, (byte) 0);

        Objects.requireNonNull(bondedDevice);
        mBondedDevice = bondedDevice;
    }

    private void closeSocket() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

    /**
     * The write lock is held for the whole attempt. The packet number is reset before synchronize,
     * so synchronize always sends packet 0. The state becomes connected only after synchronize
     * succeeds, and listeners are notified while the lock is still held. On any failure the socket
     * is closed, isValid() becomes false and the state stays disconnected.
     */
    private void connect() {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            try {
                createConnectedSocket();
                mPacketNumber = 0;
                mBondedDevice.synchronize();
                notifyConnectedStateChanged(setConnectedState(true));
            } catch (BrokenStreamBtException ignored) {
                closeSocket();
            } catch (Exception e) {
                e.printStackTrace();
                closeSocket();
            }
        }
    }

    /**
     * mSocket is assigned before connect(), so when connect() fails it still points to the
     * unconnected socket; callers must close it.
     */
    private void createConnectedSocket() throws BrokenStreamBtException {
        try {
            mSocket = new Socket(mBondedDevice.getBluetoothDevice()
                    .createRfcommSocketToServiceRecord(SPP_UUID));
            mSocket.socket.connect();
        } catch (IOException e) {
            throw new BrokenStreamBtException(e);
        }
    }

    /**
     * Static entry point so ConnectionHandle can reach the private connect().
     */
    public static void connectFrom(BtConnection connection) {
        connection.connect();
    }

    private void notifyConnectedStateChanged(Optional<Boolean> connectedState) {
        connectedState.ifPresent(connected -> {
            for (BtBondedDevice.Listener listener : mListeners) {
                if (connected) {
                    listener.onBondedDeviceConnected(mBondedDevice);
                } else {
                    listener.onBondedDeviceDisconnected(mBondedDevice);
                }
            }
        });
    }

    /**
     * Returns empty when the state does not change, so repeated breaks notify only once.
     */
    private Optional<Boolean> setConnectedState(boolean connected) {
        if (mIsConnected == connected) {
            return Optional.empty();
        }
        mIsConnected = connected;
        return Optional.of(mIsConnected);
    }

    public void addListener(BtBondedDevice.Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    public void beginEstablishingConnection() {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            // An open connection is never re-established.
            if (isConnected()) {
                return;
            }
            oc.c_2 subscription = new oc.c_2(2);
            mEstablishRetryObservable.a(subscription);

            // Store the new subscription, releasing the previous one; if the holder has already
            // been disposed, the new subscription is disposed instead
            AtomicReference reference = mEstablishDisposable.X;
            while (true) {
                oc.b_2 previous = (oc.b_2) reference.get();
                if (previous == qc.a_2.DISPOSED) {
                    qc.a_2.b(subscription);
                    return;
                }
                if (reference.compareAndSet(previous, subscription)) {
                    if (previous != null) {
                        previous.a();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Listeners are notified after the lock is released.
     */
    public void breakConnection() {
        Optional<Boolean> connectedState;
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            connectedState = setConnectedState(false);
            closeSocket();
        }
        notifyConnectedStateChanged(connectedState);
    }

    @Override
    public void close() {
        // Disposing the holder first means a later beginEstablishingConnection disposes its new
        // subscription instead of storing it.
        mEstablishDisposable.a();
        breakConnection();
    }

    /**
     * Throws NullPointerException, not BrokenStreamBtException, when no socket is open; read and
     * write do the same.
     */
    public int getBytesAvailable() throws BrokenStreamBtException {
        try (CloseableLock lock = CloseableLock.readLock(mLock)) {
            return Objects.requireNonNull(mSocket).inputStream.available();
        } catch (IOException e) {
            throw new BrokenStreamBtException(e);
        }
    }

    public boolean isConnected() {
        try (CloseableLock lock = CloseableLock.readLock(mLock)) {
            return mIsConnected;
        }
    }

    public boolean isValid() {
        try (CloseableLock lock = CloseableLock.readLock(mLock)) {
            return mSocket != null;
        }
    }

    public short nextPacketNumber() {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            // Returns the value before the increment, so the first number after connect is 0.
            // After 32767 it wraps to -32768.
            return mPacketNumber++;
        }
    }

    public int read(byte[] buffer) throws BrokenStreamBtException {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            int numRead = Objects.requireNonNull(mSocket).inputStream.read(buffer);
            // End of stream is treated as a broken link.
            if (-1 == numRead) {
                throw new BrokenStreamBtException("End of stream");
            }
            return numRead;
        } catch (IOException e) {
            throw new BrokenStreamBtException(e);
        }
    }

    /**
     * Only swaps the socket. The packet number, the connected state and the listeners are left
     * unchanged.
     */
    public void reconnect() throws BrokenStreamBtException {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            closeSocket();
            BtTransport.interruptibleSleep(RECONNECT_TIMEOUT_MS);
            createConnectedSocket();
        }
    }

    public void removeListener(BtBondedDevice.Listener listener) {
        mListeners.remove(listener);
    }

    public void write(byte[] buffer) throws BrokenStreamBtException {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            Objects.requireNonNull(mSocket).outputStream.write(buffer);
        } catch (IOException e) {
            throw new BrokenStreamBtException(e);
        }
    }
}
