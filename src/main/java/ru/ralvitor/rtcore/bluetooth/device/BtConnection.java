/*
 * Owns the RFCOMM socket to one bonded device and a background loop that keeps trying to open it.
 * Subscribing to the retry chain waits a fixed delay and then runs connect, repeating until the
 * connected flag is set. connect opens the socket, resets the packet counter and has the device
 * synchronize before listeners hear of the connection. One read-write lock guards the socket, the
 * flag and the counter, and read and write hold the write lock for the whole stream call.
 * breakConnection and close clear the flag, close the socket and notify listeners.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.bluetooth.BluetoothSocket;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDelay;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.completable.CompletableToFlowable;
import io.reactivex.internal.operators.flowable.FlowableRepeatUntil;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.ralvitor.rtcore.bluetooth.device.exception.BrokenStreamBtException;
import ru.ralvitor.shared.utility.CloseableLock;
import ru.ralvitor.shared.utility.Logger;

class BtConnection implements Closeable {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Used as the delay before each connect attempt in the retry loop, in milliseconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int RECONNECT_TIMEOUT_MS = 1024;

    /**
     * Notifications iterate over a snapshot, so listeners added or removed during a callback do
     * not change the current pass. A listener added twice is kept only once.
     */
    private final CopyOnWriteArraySet<BtBondedDevice.Listener> mListeners =
            new CopyOnWriteArraySet<>();
    private final BtBondedDevice mBondedDevice;

    private final ReadWriteLock mLock = new ReentrantReadWriteLock();

    private boolean mIsConnected;
    /**
     * Reset to 0 on each connect. As a short it wraps from 32767 to -32768.
     */
    private short mPacketNumber;
    private final Completable mEstablishRetryObservable;

    private final SerialDisposable mEstablishDisposable = new SerialDisposable();
    private Socket mSocket;

    /**
     * Pairs a BluetoothSocket with streams fetched once at construction. close logs an IOException
     * instead of throwing it.
     */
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
        CompletableFromAction connectSource = new CompletableFromAction(connectHandle::connect);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler firstScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(firstScheduler, "scheduler is null");
        CompletableDelay delayedConnect =
                new CompletableDelay(connectSource, CONNECT_TIMEOUT_MS, unit, firstScheduler, false);
        ConnectionHandle stateHandle = new ConnectionHandle(this);
        CompletableToFlowable<Object> wrappedConnect = new CompletableToFlowable<>(delayedConnect);
        // Resubscribes to the delayed connect after each completion until isConnected returns
        // true, so failed attempts are retried without limit. The whole chain is subscribed on the
        // io scheduler.
        FlowableRepeatUntil<Object> checkedConnect = new FlowableRepeatUntil<>(wrappedConnect, stateHandle::isConnected);
        CompletableFromPublisher<Object> retrySource = new CompletableFromPublisher<>(checkedConnect);
        Scheduler secondScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(secondScheduler, "scheduler is null");
        mEstablishRetryObservable = new CompletableSubscribeOn(retrySource, secondScheduler);

        // Nothing has run yet at this point: the chain starts only when
        // beginEstablishingConnection subscribes, which is why mBondedDevice can be assigned after
        // it.
        Objects.requireNonNull(bondedDevice);
        mBondedDevice = bondedDevice;
    }

    /**
     * The caller must hold the write lock. With no socket the call does nothing.
     */
    private void closeSocket() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

    /**
     * Called by the retry chain through ConnectionHandle, under the write lock. The socket is set
     * before synchronize runs, so isValid already holds for that exchange while the flag is still
     * false. Any failure closes the socket and leaves the flag false, so the loop tries again.
     * Listeners are notified while the lock is still held.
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
     * The socket is stored before connecting, so a failed connect still leaves it for the caller's
     * closeSocket to release.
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
     * Returns the new value only on a change: setting false twice gives a value once and then
     * empty, so listeners see no duplicate event.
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
            if (isConnected()) {
                return;
            }
            EmptyCompletableObserver subscription = new EmptyCompletableObserver();
            mEstablishRetryObservable.subscribe(subscription);

            // Store the new subscription, releasing the previous one; if the holder has already
            // been disposed, the new subscription is disposed instead
            mEstablishDisposable.set(subscription);
        }
    }

    /**
     * Listeners are notified after the lock is released, and only on a real change from true to
     * false. The retry loop is neither started nor stopped here.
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
        // Disposing first cancels a running retry loop, so it cannot reopen the socket that
        // breakConnection then closes. Later beginEstablishingConnection calls have their
        // subscription disposed as soon as it is stored.
        mEstablishDisposable.dispose();
        breakConnection();
    }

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

    /**
     * True whenever a socket object exists, including during connect before the flag is set.
     */
    public boolean isValid() {
        try (CloseableLock lock = CloseableLock.readLock(mLock)) {
            return mSocket != null;
        }
    }

    /**
     * Takes the write lock because it changes the counter. It returns the current value and then
     * increments, giving 0, 1, 2 after a connect.
     */
    public short nextPacketNumber() {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            return mPacketNumber++;
        }
    }

    /**
     * The write lock is held for the whole blocking read, so every other lock user waits. A return
     * of -1 becomes an exception instead of a count.
     */
    public int read(byte[] buffer) throws BrokenStreamBtException {
        try (CloseableLock lock = CloseableLock.writeLock(mLock)) {
            int numRead = Objects.requireNonNull(mSocket).inputStream.read(buffer);
            if (-1 == numRead) {
                throw new BrokenStreamBtException("End of stream");
            }
            return numRead;
        } catch (IOException e) {
            throw new BrokenStreamBtException(e);
        }
    }

    /**
     * Replaces the socket in place under the write lock. The connected flag and the packet counter
     * are kept, and no listener is notified.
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
