/*
 * Combines readers reported by several PcscReaderManager sources, which reach it through the
 * inherited Listener callbacks, and gives each one a unique name. Callers then look readers up,
 * open handles and wait for state changes by that name. Its own Listener hears readers come and go
 * by name.
 */
package ru.ralvitor.rtcore.reader;

import java.util.List;
import java.util.Map;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.state.ReaderState;

public interface AllPcscReaderManager extends PcscReaderManager.Listener {
    interface Listener {
        void onReaderAdded(final String readerName);
        void onReaderRemoved(final String readerName);
    }

    PcscReader getReader(final String readerName);
    String getReaderName(final PcscReader pcsc_lite_card);
    List<String> getReadersNames();

    Handle open(
            final String readerName,
            final Handle.ShareMode shareMode,
            final int preferredProtocols
    ) throws ProtoMismatchException, InternalErrorException,
            InvalidHandleException, ReaderUnavailableException,
            UnsupportedFeatureException,
            NfcException, UnexpectedException, SharingViolationException;

    boolean addListener(final Listener listener);
    void removeListener(final Listener listener);
    /**
     * Signals the getStatusChange calls that were started with the same contextId.
     */
    void cancel(final long contextId);

    /**
     * Takes the requested state for each reader, keyed by reader name, and writes the current
     * states into readerStates; timeout is passed on to the wait used when no change is found.
     */
    void getStatusChange(
            final Map<String, Integer> readers,
            final Map<String, ReaderState> readerStates,
            final int timeout,
            final long contextId
    );
}
