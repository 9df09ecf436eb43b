/*
 * Contract for a source of readers: it announces readers and their removal to a Listener and opens
 * handles on readers it announced. AllPcscReaderManagerImpl implements that Listener, records
 * which source reported each reader, and routes each open call back to that source.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;

public interface PcscReaderManager {
    interface Listener {
        void onReaderAdded(final PcscReader pcsc_lite_card, final PcscReaderManager pcscReaderManager);
        void onReaderRemoved(final PcscReader pcsc_lite_card);
    }

    void addListener(final Listener listener);

    /**
     * Receives the aggregating manager alongside the reader, which this same source announced
     * earlier through onReaderAdded.
     */
    Handle open(
            final AllPcscReaderManager allPcscReaderManager,
            final PcscReader reader,
            final Handle.ShareMode shareMode,
            final int preferredProtocols
    ) throws ProtoMismatchException,
            InternalErrorException, InvalidHandleException,
            ReaderUnavailableException, UnsupportedFeatureException, NfcException,
            UnexpectedException, SharingViolationException;
}
