/*
 * Ties a PC/SC reader to one USB device and one of its interfaces. UsbPcscReader keeps the device
 * and reports connectivity through the physical reader held by its base class. UsbPhysicalReader
 * picks the bulk in, bulk out and optional interrupt endpoints once, at construction, and hands
 * out the USB connection from a shared store. Callers pair acquireUsbConnection with
 * releaseUsbConnection, and isConnected probes the live connection with a standard control
 * request.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.shared.utility.store.Store;

public abstract class UsbPcscReader<R extends UsbPcscReader.UsbPhysicalReader> extends AbstractPcscReader<R> {

    private final UsbDevice mUsbDevice;

    public UsbPcscReader(@NonNull UsbDevice usbDevice) {
        mUsbDevice = Objects.requireNonNull(usbDevice);
    }

    @NonNull
    public UsbDevice getDevice() {
        return mUsbDevice;
    }

    @Override
    public String getReaderNamePrefix() {
        return "Aktiv Ralvitor ECP";
    }

    /**
     * Overrides must call this implementation, which only asks the physical reader whether its
     * connection answers.
     */
    @CallSuper
    public boolean isConnected() {
        return mPhysicalReader.isConnected();
    }

    public abstract static class UsbPhysicalReader implements PhysicalReader {
        private final UsbInterface mUsbInterface;
        private final UsbEndpoint mInputEndpoint;
        private final UsbEndpoint mInterruptEndpoint;
        private final UsbEndpoint mOutputEndpoint;
        private final Store<UsbDeviceConnection> mUsbConnectionStore;

        public UsbPhysicalReader(@NonNull UsbInterface usbInterface, @NonNull Store<UsbDeviceConnection> usbConnectionStore) {
            try {
                mUsbInterface = Objects.requireNonNull(usbInterface);
                mUsbConnectionStore = Objects.requireNonNull(usbConnectionStore);

                int epCount = mUsbInterface.getEndpointCount();
                // Interfaces with zero or one endpoint are rejected up front, because a bulk in
                // and a bulk out endpoint are both required.
                if (epCount < 2) {
                    throw new InternalErrorException("Too few USB endpoints: " + epCount);
                }

                UsbEndpoint interruptEndpoint = null;
                UsbEndpoint inputEndpoint = null;
                UsbEndpoint outputEndpoint = null;
                // If several endpoints share a type and direction, the last one found wins. An
                // interrupt endpoint is taken whatever its direction.
                for (int i = 0; i < epCount; i++) {
                    final UsbEndpoint usbEndpoint = mUsbInterface.getEndpoint(i);
                    if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            inputEndpoint = usbEndpoint;
                        } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            outputEndpoint = usbEndpoint;
                        }
                    } else if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        interruptEndpoint = usbEndpoint;
                    }
                }

                // The interrupt endpoint may stay null, which is why getInterruptEndpoint is
                // nullable, but both bulk endpoints are mandatory.
                if (inputEndpoint == null || outputEndpoint == null) {
                    throw new InternalErrorException("Input or output USB endpoint is null");
                }

                mInputEndpoint = inputEndpoint;
                mOutputEndpoint = outputEndpoint;
                mInterruptEndpoint = interruptEndpoint;
            } catch (Throwable e) {
                // Исключение пробрасывается без объявления в сигнатуре конструктора
                throw sneakyThrow(e);
            }
        }

        @NonNull
        public synchronized UsbDeviceConnection acquireUsbConnection() throws ReaderUnavailableException {
            // acquire is called before the interface is claimed, so each failure below must be
            // matched by a release.
            UsbDeviceConnection usbConnection = mUsbConnectionStore.acquire();
            try {
                // Passing true asks Android to detach a kernel driver from the interface if one
                // holds it.
                if (!usbConnection.claimInterface(mUsbInterface, true)) {
                    throw new ReaderUnavailableException("Cannot claim USB interface");
                }

                if (!isConnected()) {
                    throw new ReaderUnavailableException("USB reader unavailable");
                }
            } catch (Exception e) {
                // On failure the store is released and the same exception is rethrown, so a caller
                // whose acquire failed must not release again. Only a successful return needs a
                // matching releaseUsbConnection.
                mUsbConnectionStore.release();
                throw e;
            }
            return usbConnection;
        }

        @NonNull
        public UsbEndpoint getInputEndpoint() {
            return mInputEndpoint;
        }

        @Nullable
        public UsbEndpoint getInterruptEndpoint() {
            return mInterruptEndpoint;
        }

        @NonNull
        public UsbEndpoint getOutputEndpoint() {
            return mOutputEndpoint;
        }

        @NonNull
        public synchronized UsbDeviceConnection getUsbConnection() {
            return mUsbConnectionStore.get();
        }

        public synchronized boolean isConnected() {
            // With no connection in the store, the reader counts as disconnected without the
            // device being touched.
            if (!mUsbConnectionStore.hasValue()) {
                return false;
            }
            /* Проверяем наличие соединения с ридером с помощью controlTransfer. */
            byte[] buffer = new byte[2];
            // Sends a standard GET_STATUS request (device-to-host, addressed to the device, 2
            // bytes) with a 100 ms timeout. Any non-negative result counts as connected, and a
            // negative one signals a failed transfer.
            return getUsbConnection().controlTransfer(0x80, 0, 0, 0, buffer, buffer.length, 100) >= 0;
        }

        public synchronized void releaseUsbConnection() throws ReaderUnavailableException {
            // An unmatched release on an empty store surfaces as ReaderUnavailableException
            // instead of being ignored.
            if (!mUsbConnectionStore.hasValue()) {
                throw new ReaderUnavailableException("USB connection is null");
            }
            mUsbConnectionStore.release();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
