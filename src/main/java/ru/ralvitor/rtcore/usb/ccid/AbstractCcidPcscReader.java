/*
 * Package-private base for CCID-class USB readers. It adds no state of its own and only fixes the
 * physical reader type, whose endpoints and connection handling come from UsbPhysicalReader.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import androidx.annotation.NonNull;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.usb.UsbPcscReader;
import ru.ralvitor.shared.utility.store.Store;

abstract class AbstractCcidPcscReader<R extends AbstractCcidPcscReader.CcidPhysicalReader>
        extends UsbPcscReader<R> {
    public AbstractCcidPcscReader(@NonNull UsbDevice usbDevice) {
        super(usbDevice);
    }

    public static class CcidPhysicalReader extends UsbPhysicalReader {
        public CcidPhysicalReader(@NonNull UsbInterface usbInterface,
                                  @NonNull Store<UsbDeviceConnection> usbConnectionStore) {
            super(usbInterface, usbConnectionStore);
        }

        @NonNull
        @Override
        public PhysicalReader.Transmitter openTransmitter()
                throws InternalErrorException, ReaderUnavailableException {
            // Each call builds a new CcidTransmitter bound to this physical reader, so all
            // transmitters share its endpoints and connection store.
            return new CcidTransmitter(this);
        }
    }
}
