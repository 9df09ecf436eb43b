/*
 * Models one card on a physical reader and keeps its share mode, its active transmitter and its
 * transaction lock consistent. The constructor reads and checks the ATR over a short-lived
 * transmitter. After that, connect, disconnect and reconnect move the builder's access mode, and
 * transmit uses the transmitter that connect opened. lock and unlock coordinate threads through
 * the builder's transactionState, which has its own lock and condition; close ends every session
 * and wakes all waiters. State-change and reset notifications are sent in finally blocks after the
 * card monitor is released, so listeners never run while holding it.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.shared.utility.CloseableLock;
import ru.ralvitor.shared.utility.Logger;

class CardImpl implements Card {
    private final Builder mBuilder;
    private final Atr mAtr;
    private PhysicalReader.Transmitter mTransmitter;

    /**
     * Throws NullPointerException for a null builder before anything is read from the reader.
     */
    public CardImpl(Builder builder) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException,
        ReaderUnavailableException {
        mBuilder = Objects.requireNonNull(builder);
        // Construction fails if the ATR cannot be read or parsed, or is not a Ralvitor ATR.
        mAtr = initialReceiveAtr();
        Logger.d(getClass().getName(), new LazyCardMessage(0, this));
    }

    /**
     * Supplies the text for LazyClosingMessage.
     */
    public static String closingMessage() {
        return "Card closing";
    }

    /**
     * Supplies the text for LazyCardMessage kind 0.
     */
    public static String createdMessage(CardImpl card) {
        return card.createdText();
    }

    private Atr initialReceiveAtr() throws
        InternalErrorException,
        InvalidHandleException,
        NfcException,
        ReaderUnavailableException {
        // The ATR transmitter is closed by try-with-resources, so mTransmitter is still null when
        // construction ends, and connect must run before transmit.
        try (PhysicalReader.Transmitter transmitter = mBuilder.physicalReader.openTransmitter()) {
            final Atr atr = Atr.parse(mBuilder.apduExchange.receiveAtr(transmitter));
            if (!atr.isRalvitorAtr()) {
                throw new InternalErrorException(atr + " is not Ralvitor ATR");
            }
            return atr;
        } catch (Atr.AtrParsingException e) {
            throw new InternalErrorException(e);
        }
    }

    private String createdText() {
        return "Card created " + mAtr;
    }

    /**
     * Precondition for transmit and reset: the card is between a connect that opened a transmitter
     * and the disconnect or close that drops it. Otherwise the call throws IllegalStateException.
     */
    private PhysicalReader.Transmitter requireTransmitter() {
        if (mTransmitter == null) {
            throw new IllegalStateException("There is no active transmitter");
        }
        return mTransmitter;
    }

    @Override
    public void close() throws
        InternalErrorException,
        NfcException,
        ReaderUnavailableException {
        Logger.d(getClass().getName(), new LazyClosingMessage());
        ReaderStateEvent event = null;
        try {
            synchronized (this) {
                mBuilder.accessMode.resetOpenCounter();
                try {
                    if (mTransmitter != null) {
                        mTransmitter.close();
                    }
                } finally {
                    // The reference is cleared and the event is built even if closing the
                    // transmitter throws.
                    mTransmitter = null;
                    event = new ReaderStateEvent(mBuilder.reader, 9);
                }
            }
        } finally {
            // Outer finally, so the transaction is marked closed even when the transmitter close
            // fails. signalAll wakes every thread blocked in lock, and each of them then throws
            // "Card was closed".
            try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
                mBuilder.transactionState.isClosed = true;
                mBuilder.transactionState.isLocked = false;
                mBuilder.transactionState.condition.signalAll();
            }
            if (event != null) {
                mBuilder.notifier.notifyStateChanged(event);
            }
        }
    }

    @Override
    public void connect(Handle.ShareMode shareMode) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException,
        ReaderUnavailableException,
        SharingViolationException,
        UnexpectedException,
        UnsupportedFeatureException {
        ReaderStateEvent event = null;
        try {
            synchronized (this) {
                // A SHARED_MULTIPLE result means an earlier connect already opened the
                // transmitter, so no new one is opened and no event is sent.
                if (mBuilder.accessMode.open(shareMode) == AccessMode.Mode.SHARED_MULTIPLE) {
                    return;
                }
                try {
                    mTransmitter = mBuilder.physicalReader.openTransmitter();
                    event = new ReaderStateEvent(mBuilder.reader, getState());
                } catch (Exception e) {
                    mBuilder.accessMode.close();
                    throw e;
                }
            }
        } finally {
            if (event != null) {
                mBuilder.notifier.notifyStateChanged(event);
            }
        }
    }

    @Override
    public void disconnect(Handle.Disposition dispositionIn) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException,
        ReaderUnavailableException,
        UnexpectedException {
        ReaderStateEvent event = null;
        boolean wasReset = false;
        try {
            synchronized (this) {
                // Only the disconnect that brings the mode to NOT_IN_USE closes the transmitter.
                // Earlier disconnects of shared users return with no event.
                if (mBuilder.accessMode.close() != AccessMode.Mode.NOT_IN_USE) {
                    return;
                }
                try {
                    try {
                        if (dispositionIn.value == Handle.Disposition.Type.RESET_CARD) {
                            mBuilder.apduExchange.reset(requireTransmitter());
                            wasReset = true;
                        }
                    } finally {
                        // Runs even if the reset throws, so the transmitter is always closed on
                        // the last disconnect.
                        requireTransmitter().close();
                    }
                } finally {
                    mTransmitter = null;
                    event = new ReaderStateEvent(mBuilder.reader, getState());
                }
            }
        } finally {
            // notifyReset fires only when the reset finished, and it is sent before the
            // state-change event.
            if (wasReset) {
                mBuilder.notifier.notifyReset(dispositionIn.sourceHandle);
            }
            if (event != null) {
                mBuilder.notifier.notifyStateChanged(event);
            }
        }
    }

    @Override
    public Atr getAtr() {
        return mAtr;
    }

    @Override
    public String getReaderNamePrefix() {
        return mBuilder.reader.getReaderNamePrefix();
    }

    @Override
    public int getState() {
        final AccessMode.Mode mode;
        synchronized (this) {
            // Only the mode read needs the monitor; the bit arithmetic below uses the local copy.
            mode = mBuilder.accessMode.getMode();
        }
        // PC/SC reader state bits: 32 present, 128 exclusive, 256 in use
        if (mode == AccessMode.Mode.EXCLUSIVE) {
            // EXCLUSIVE gives 128 + 32 = 160, shared modes give 256 + 32 = 288, and any other mode
            // gives only the present bit, 32.
            return 160;
        }
        if (mode == AccessMode.Mode.SHARED_MULTIPLE || mode == AccessMode.Mode.SHARED_SINGLE) {
            return 288;
        }
        return 32;
    }

    @Override
    public void lock() throws InternalErrorException {
        try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
            // The loop re-checks both flags after every wakeup. This handles spurious wakeups and
            // also a close that happened while the thread was waiting.
            while (true) {
                if (mBuilder.transactionState.isClosed) {
                    throw new InternalErrorException("Card was closed");
                }
                if (!mBuilder.transactionState.isLocked) {
                    break;
                }
                mBuilder.transactionState.condition.await();
            }
            mBuilder.transactionState.isLocked = true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.i(getClass().getName(), e, new LazyCardMessage(1, e));
            throw new InternalErrorException(e);
        }
    }

    @Override
    public void reconnect(
        Handle.Disposition dispositionIn,
        Handle.ShareMode sharingModeIn
    ) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException,
        SharingViolationException,
        UnexpectedException,
        UnsupportedFeatureException {
        boolean wasReset = false;
        try {
            synchronized (this) {
                // The previous mode is kept so that a failed reset can restore it through
                // asShareMode.
                final AccessMode.Mode oldMode = mBuilder.accessMode.getMode();
                mBuilder.accessMode.reopen(sharingModeIn);
                try {
                    if (dispositionIn.value == Handle.Disposition.Type.RESET_CARD) {
                        mBuilder.apduExchange.reset(requireTransmitter());
                        wasReset = true;
                    }
                } catch (Exception e) {
                    mBuilder.accessMode.reopen(oldMode.asShareMode());
                    throw e;
                }
            }
        } finally {
            if (wasReset) {
                mBuilder.notifier.notifyReset(dispositionIn.sourceHandle);
            }
        }
    }

    /**
     * Synchronized so an APDU never overlaps a connect, disconnect or close that replaces or
     * clears mTransmitter.
     */
    @Override
    public synchronized ByteBuffer transmit(Apdu apdu) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException {
        return requireTransmitter().transmit(apdu);
    }

    @Override
    public void unlock(Handle.Disposition dispositionIn) throws
        InternalErrorException,
        InvalidHandleException,
        NfcException {
        try {
            if (dispositionIn.value == Handle.Disposition.Type.RESET_CARD) {
                try {
                    synchronized (this) {
                        mBuilder.apduExchange.reset(requireTransmitter());
                    }
                } finally {
                    // Unlike disconnect and reconnect, the reset notification here is sent even
                    // when the reset throws.
                    mBuilder.notifier.notifyReset(dispositionIn.sourceHandle);
                }
            }
        } finally {
            // Runs even if the reset fails, so the transaction is always released. signal wakes a
            // single waiter because only one thread can take the lock next.
            try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
                mBuilder.transactionState.isLocked = false;
                mBuilder.transactionState.condition.signal();
            }
        }
    }
}
