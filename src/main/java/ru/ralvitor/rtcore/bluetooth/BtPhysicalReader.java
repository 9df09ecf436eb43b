/*
 * Adapts a bonded Bluetooth device to the PhysicalReader interface. Each transmitter checks that
 * the device is connected when it is opened and again before every APDU, then hands the APDU bytes
 * to the device and returns its response. Closing a transmitter leaves the device and its
 * connection untouched.
 */
package ru.ralvitor.rtcore.bluetooth;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.card.Apdu;

class BtPhysicalReader implements PhysicalReader {
    /**
     * Read directly by BtPcscReader.getBondedDevice.
     */
    final BtBondedDevice mBondedDevice;

    public BtPhysicalReader(BtBondedDevice bondedDevice) {
        Objects.requireNonNull(bondedDevice);
        mBondedDevice = bondedDevice;
    }

    @Override
    public Transmitter openTransmitter() throws InvalidHandleException {
        return new BtTransmitter();
    }

    public class BtTransmitter implements Transmitter {
        public BtTransmitter() throws InvalidHandleException {
            requireConnected();
        }

        private void requireConnected() throws InvalidHandleException {
            if (!mBondedDevice.isConnected()) {
                throw new InvalidHandleException("Bluetooth device is not connected");
            }
        }

        @Override
        public ByteBuffer transmit(Apdu apdu) throws InternalErrorException, InvalidHandleException {
            // The check is repeated per call because the device can disconnect after the
            // transmitter was opened; the caller then gets InvalidHandleException instead of a
            // send on a dead link.
            requireConnected();

            return mBondedDevice.transmit(apdu.asByteBuffer());
        }

        @Override
        public void close() {}
    }
}
