/*
 * Keeps the Bluetooth PC/SC readers in step with device connection events. A connected event
 * builds a new BtPcscReader and adds it. A disconnected event removes every reader whose bonded
 * device equals the one reported. open passes its arguments to Handle.getInstance together with a
 * fixed value of 2.
 */
package ru.ralvitor.rtcore.bluetooth;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

public class BtPcscReaderManager extends DefaultPcscReaderManager<BtPcscReader>
        implements BtBondedDevice.Listener {

    @Override
    public void onBondedDeviceConnected(BtBondedDevice bondedDevice) {
        // Every exception from building or adding the reader is logged as a warning and swallowed.
        // A failing device then simply has no reader, and the listener callback does not throw.
        try {
            addReader(new BtPcscReader(bondedDevice));
        } catch (Exception e) {
            Logger.w(getClass().getName(), e, () -> "Can not add BtPcscReader " + bondedDevice);
        }
    }

    @Override
    public void onBondedDeviceDisconnected(BtBondedDevice bondedDevice) {
        // Matching uses equals, so if several readers hold the same device, all of them are
        // removed.
        removeReaders((btPcscReader) -> btPcscReader.getBondedDevice().equals(bondedDevice));
    }

    @Override
    public Handle open(AllPcscReaderManager pcscReaderManager, PcscReader pcscReader,
            Handle.ShareMode shareMode, int preferredProtocols)
            throws InternalErrorException, InvalidHandleException, NfcException,
                   ProtoMismatchException, ReaderUnavailableException, SharingViolationException,
                   UnexpectedException, UnsupportedFeatureException {
        return Handle.getInstance(pcscReaderManager, pcscReader, 2, shareMode,
                preferredProtocols);
    }
}
