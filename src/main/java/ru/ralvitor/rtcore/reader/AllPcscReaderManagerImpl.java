/*
 * Keeps a name-keyed table of readers fed by the add and remove callbacks of the underlying
 * managers. Each change is posted through postToMainThread to its own listeners, and additions
 * also go to a plug-and-play notifier. Names combine the reader's prefix with the smallest free
 * index. getStatusChange compares caller states with current ones and otherwise waits through a
 * ReaderStateMonitor that also hears cancel() and additions. Most instance methods synchronize on
 * this object.
 */
package ru.ralvitor.rtcore.reader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnknownReaderException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.state.CancelNotifier;
import ru.ralvitor.rtcore.reader.state.PcscReaderNotifier;
import ru.ralvitor.rtcore.reader.state.PnpNotifier;
import ru.ralvitor.rtcore.reader.state.ReaderState;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.rtcore.reader.state.ReaderStateMonitor;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.UtilsKt;

import androidx.collection.ArraySet;

public class AllPcscReaderManagerImpl implements AllPcscReaderManager {
    private final Set<Listener> mListeners = new ArraySet<>(0);
    /**
     * Keyed by the generated reader name; each entry also remembers the manager that reported the
     * reader, so open can route back to it.
     */
    private final Map<String, ReaderData> mReaderDatas = new HashMap<>();
    private final CancelNotifier mCancelNotifier = new CancelNotifier();
    private final PnpNotifier mPnpNotifier = new PnpNotifier();

    /**
     * Binds a reader to the manager that reported it and to its numeric index; closing the entry
     * closes the reader's resources.
     */
    public static class ReaderData implements AutoCloseable {
        final String readerName;
        final PcscReader reader;
        final PcscReaderManager pcscReaderManager;
        final int index;

        public ReaderData(
                final PcscReader reader,
                final PcscReaderManager pcscReaderManager,
                final int readerIndex
        ) {
            this.index = readerIndex;
            this.reader = Objects.requireNonNull(reader);
            this.pcscReaderManager = Objects.requireNonNull(pcscReaderManager);
            // For a prefix P and index 3 the name is "P 3"; the reader must hold a card, since the
            // prefix is read through getCard().
            readerName = reader.getCard().getReaderNamePrefix() + " " + readerIndex;
        }

        @Override
        public void close() throws InternalErrorException, NfcException, ReaderUnavailableException {
            reader.closeResources();
        }
    }

    @Override
    public synchronized void onReaderAdded(PcscReader pcscReader, final PcscReaderManager pcscReaderManager) {
        Logger.d(getClass().getName(), new LazyReaderEventText(1, pcscReader));
        // Reporting the same reader twice is a RuntimeException, so a reader is never stored under
        // two names.
        if (findReaderData(pcscReader).isPresent()) {
            throw new RuntimeException("PcscReader is already present: " + pcscReader);
        }
        final ReaderData readerData;
        try {
            readerData = new ReaderData(pcscReader, pcscReaderManager, getAvailableIndex());
        } catch (Exception e) {
            // PcscException may come undeclared from getCard()
            if (e instanceof PcscException) {
                // Wrapping lets the checked PcscException leave a method that declares none; other
                // exceptions are rethrown unchanged.
                throw new RuntimeException(e);
            }
            throw e;
        }
        // The entry is stored before the callbacks are posted, so name lookups from those
        // callbacks can resolve it.
        mReaderDatas.put(readerData.readerName, readerData);
        for (Listener listener : mListeners) {
            UtilsKt.postToMainThread(() -> listener.onReaderAdded(readerData.readerName));
        }
        mPnpNotifier.notifyObservers(new ReaderStateEvent(pcscReader, pcscReader.getState()));
    }

    @Override
    public synchronized void onReaderRemoved(PcscReader pcscReader) {
        Logger.d(getClass().getName(), new LazyReaderEventText(0, pcscReader));
        // An unknown reader is ignored. A close error is only logged, so the entry is still
        // removed and listeners are still notified.
        findReaderData(pcscReader).ifPresent(readerData -> {
            final String readerName = readerData.readerName;
            try {
                readerData.close();
            } catch (PcscException e) {
                Logger.i(getClass().getName(), e, new LazyReaderCloseErrorText());
            }
            mReaderDatas.remove(readerName);

            for (Listener listener : mListeners) {
                UtilsKt.postToMainThread(() -> listener.onReaderRemoved(readerName));
            }
        });
    }

    @Override
    public synchronized boolean addListener(final Listener listener) {
        // A new listener gets onReaderAdded replayed for every reader already present, so it sees
        // the same set as earlier listeners. A duplicate listener returns false and gets no
        // replay.
        if (mListeners.add(listener)) {
            for (ReaderData readerData : mReaderDatas.values()) {
                UtilsKt.postToMainThread(() -> listener.onReaderAdded(readerData.readerName));
            }
            return true;
        }
        return false;
    }

    @Override
    public void cancel(final long contextId) {
        mCancelNotifier.notifyObservers(contextId);
    }

    @Override
    public synchronized PcscReader getReader(final String readerName) {
        return requireReaderData(readerName).reader;
    }

    @Override
    public synchronized String getReaderName(final PcscReader pcscReader) {
        try {
            final Optional<ReaderData> readerData = findReaderData(pcscReader);
            if (!readerData.isPresent()) {
                // This exception, like anything thrown inside the try, leaves through sneakyThrow
                // without a throws clause.
                throw new UnknownReaderException("Unknown reader: " + pcscReader.getCard().getReaderNamePrefix() + " "
                        + pcscReader);
            }
            return readerData.get().readerName;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public synchronized List<String> getReadersNames() {
        return new ArrayList<>(mReaderDatas.keySet());
    }

    @Override
    public void getStatusChange(
            final Map<String, Integer> readers,
            final Map<String, ReaderState> readerStates,
            final int timeout,
            final long contextId
    ) {
        // A fresh monitor per call, tied to contextId so cancel(contextId) reaches it through
        // mCancelNotifier.
        final ReaderStateMonitor readerStateMonitor = new ReaderStateMonitor(this, contextId);
        try {
            readerStateMonitor.subscribe(mCancelNotifier);
            boolean stateWasEvaluated = false;
            for (Map.Entry<String, Integer> entry : readers.entrySet()) {
                final String readerName = entry.getKey();
                final int state = entry.getValue();

                // Clear bits 1 and 2 before comparing with the current reader state
                final int filteredState = state & ~6;
                // Bit 0 marks a reader to be ignored
                if ((state & 1) != 0) {
                    // Ignored readers get an entry with an empty ATR and state 1 and are never
                    // subscribed to.
                    readerStates.put(readerName, new ReaderState(
                            readerName, ByteBuffer.allocate(0), 1));
                } else {
                    final ReaderState readerState;
                    // Plug-and-play pseudo reader
                    if (readerName.equals(ReaderStateMonitor.PNP_READER_NAME)) {
                        readerStateMonitor.subscribe(mPnpNotifier);
                        // The pseudo reader reports state 0, and the monitor subscribes to the
                        // notifier that onReaderAdded fires.
                        readerState = new ReaderState(readerName, ByteBuffer.allocate(0), 0);
                    } else {
                        // An unknown name throws UnknownReaderException here; the finally block
                        // still undoes the subscriptions made so far.
                        final ReaderData readerData = requireReaderData(readerName);
                        readerStateMonitor.subscribe(new PcscReaderNotifier(readerData.reader));
                        // The state comes from the reader and the ATR from its card, so a reader
                        // without a card throws from getCard().
                        readerState = new ReaderState(readerData.readerName, readerData.reader.getCard().getAtr().getRawAtr(), readerData.reader.getState());
                    }
                    final int currentState = readerState.state;
                    // Example: a requested 0x26 filters to 0x20. A current state of 0x20 matches
                    // and stays unflagged, while 0x30 becomes 0x32 and skips the wait below.
                    if (filteredState != currentState) {
                        stateWasEvaluated = true;
                        // Bit 1 marks a changed state
                        readerState.state |= 2;
                    }
                    readerStates.put(readerName, readerState);
                }
            }
            // The wait runs only when no reader differed. An empty readers map counts as all
            // ignored, so in that case the call returns at once.
            if (!stateWasEvaluated && !allReadersIgnored(readers)) {
                readerStateMonitor.waitForEvent(readerStates, timeout);
            }
        } finally {
            // Runs on every exit, exceptions included, so the subscriptions made above are undone.
            readerStateMonitor.unsubscribeAll();
        }
    }

    @Override
    public synchronized Handle open(
            final String readerName,
            final Handle.ShareMode shareMode,
            final int preferredProtocols
    ) throws ProtoMismatchException,
            InternalErrorException, InvalidHandleException,
            ReaderUnavailableException, UnsupportedFeatureException, NfcException,
            UnexpectedException, SharingViolationException {
        final ReaderData readerData = requireReaderData(readerName);
        // The handle comes from the manager that reported this reader, which also receives this
        // aggregate manager.
        final Handle handle = readerData.pcscReaderManager.open(this, readerData.reader, shareMode, preferredProtocols);
        Logger.v(getClass().getName(), new LazyReaderEventText(2, handle));
        return handle;
    }

    /**
     * A name missing from the table throws UnknownReaderException, undeclared through sneakyThrow.
     */
    private synchronized ReaderData requireReaderData(final String readerName) {
        try {
            final ReaderData readerData = mReaderDatas.get(readerName);
            if (readerData == null) {
                throw new UnknownReaderException("Unknown reader: " + readerName);
            }
            return readerData;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private synchronized Optional<ReaderData> findReaderData(final PcscReader pcscReader) {
        // Iterates over a copy and compares with equals, so the lookup is linear in the number of
        // readers.
        for (ReaderData readerData : new ArrayList<>(mReaderDatas.values())) {
            if (readerData.reader.equals(pcscReader)) {
                return Optional.of(readerData);
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the smallest positive index not in use. An empty table gives 1, indices {1, 2, 4}
     * give 3, and {1, 2, 3} give 4 because the loop stops at max plus one.
     */
    private synchronized int getAvailableIndex() {
        if (mReaderDatas.isEmpty()) {
            return 1;
        } else {
            final List<Integer> indices = mReaderDatas.values().stream().mapToInt(readerData -> readerData.index)
                    .boxed().collect(Collectors.toList());
            final int maxIndex = Collections.max(indices);
            int index = 1;
            while (index != maxIndex + 1 && indices.contains(index)) {
                index++;
            }
            return index;
        }
    }

    private static boolean allReadersIgnored(final Map<String, Integer> readers) {
        for (final Integer state : readers.values()) {
            if ((state & 1) == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void removeListener(final Listener listener) {
        mListeners.remove(listener);
    }

    public static String describeRemovedReader(PcscReader reader) {
        return "onReaderRemoved: " + reader;
    }

    public static String describeAddedReader(PcscReader reader) {
        return "onReaderAdded: " + reader;
    }

    public static String describeOpenedHandle(Handle handle) {
        return "opened " + handle;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check and the Throwable is thrown as it is;
        // the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
