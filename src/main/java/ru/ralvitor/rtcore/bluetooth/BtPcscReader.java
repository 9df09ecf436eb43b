/*
 * Presents one bonded Bluetooth device as a PC/SC reader: the constructor wraps the device in a
 * BtPhysicalReader, injects it and calls insertCard, and getBondedDevice reads the device back
 * from mPhysicalReader.
 */
package ru.ralvitor.rtcore.bluetooth;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;

class BtPcscReader extends AbstractPcscReader<BtPhysicalReader> {
    public BtPcscReader(BtBondedDevice bondedDevice) throws InternalErrorException,
                                                            InvalidHandleException, NfcException,
                                                            ReaderUnavailableException {
        // Any exception from injecting or from insertCard propagates, so no reader object exists
        // for a device that fails here.
        injectPhysicalReader(new BtPhysicalReader(bondedDevice));
        insertCard();
    }

    public BtBondedDevice getBondedDevice() {
        return mPhysicalReader.mBondedDevice;
    }

    @Override
    public String getReaderNamePrefix() {
        return "Example Token Reader";
    }
}
