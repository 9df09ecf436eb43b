/*
 * Implements Handle for one reader and one fixed protocol. The constructor registers the handle as
 * a reader state listener and then connects the card. Transactions nest through a counter: the
 * card is locked when the counter rises from zero and unlocked when it falls back to zero.
 * transmit opens an implicit transaction when none is active. A reset reported by another handle
 * sets a flag that blocks new transactions and transmits until reconnect succeeds. close marks the
 * handle closed, releases any transaction still open and disconnects; CloseChecker then makes the
 * guarded methods fail.
 */
package ru.ralvitor.rtcore.handle;

import static java.util.Objects.requireNonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import messages.ValueMessages;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.shared.utility.CloseChecker;
import ru.ralvitor.shared.utility.Logger;

class HandleImpl implements Handle {

    /**
     * close() marks this checker; most public methods call throwIfClosed first, but getProtocol
     * does not.
     */
    private final CloseChecker mCloseChecker = new CloseChecker();
    private final AllPcscReaderManager mAllPcscReaderManager;
    private final PcscReader mReader;
    private final int mProtocol;
    /**
     * Built once with empty PCI data and returned in every TransmitResult.
     */
    private final Handle.ScardIoRequest mReceivedPci;
    /**
     * Transaction nesting depth. Only the begin that raises it from 0 locks the card, and only the
     * end that lowers it to 0 unlocks it.
     */
    private int mLockCounter = 0;
    /**
     * Set when another handle resets the card, and cleared only by a successful reconnect.
     */
    private final AtomicBoolean mWasReset = new AtomicBoolean(false);

    public HandleImpl(
            AllPcscReaderManager allPcscReaderManager,
            PcscReader reader,
            int protocol,
            Handle.ShareMode mode
    ) throws InternalErrorException, InvalidHandleException, NfcException, ReaderUnavailableException,
            SharingViolationException, UnexpectedException, UnsupportedFeatureException {
        mProtocol = protocol;
        mReceivedPci = new Handle.ScardIoRequest(protocol);

        mAllPcscReaderManager = requireNonNull(allPcscReaderManager);
        mReader = requireNonNull(reader);
        // Registered before connecting so no reset is missed; the catch below unregisters it if
        // connect fails.
        mReader.addStateListener(this);

        try {
            mReader.getCard().connect(mode);
        } catch (Exception e) {
            // A handle that failed to connect is not kept as a listener.
            mReader.removeStateListener(this);
            // Precise rethrow: the compiler knows e can only be one of the declared exceptions, so
            // catching Exception needs no wrapping.
            throw e;
        }
    }

    /**
     * sendPci must name this handle's protocol and carry no PCI bytes. For example, new
     * ScardIoRequest(mProtocol) passes, while one holding a 2-byte buffer is rejected.
     */
    private void checkSendPci(Handle.ScardIoRequest sendPci)
            throws ProtoMismatchException {
        if (sendPci.protocol != mProtocol || sendPci.pciData.limit() != 0) {
            throw new ProtoMismatchException("Protocols mismatch, mProtocol: " + mProtocol +
                    ", sendPci.protocol: " + sendPci.protocol);
        }
    }


    @Override
    public void beginTransaction() throws InternalErrorException, ResetCardException {
        mCloseChecker.throwIfClosed();
        if (mWasReset.get()) {
            throw new ResetCardException("Card was reset");
        }
        // Nested begins only count. For example, begin, begin locks the card once and leaves the
        // counter at 2.
        if (mLockCounter == 0) {
            mReader.getCard().lock();
        }
        ++mLockCounter;
    }

    @Override
    public void close(Disposition.Type type) {
        mCloseChecker.close();
        mReader.removeStateListener(this);
        // An open transaction is released with LEAVE_CARD whatever type was passed. The finally
        // zeroes the counter even if unlock fails.
        if (mLockCounter > 0) {
            try {
                mReader.getCard().unlock(new Disposition(Disposition.Type.LEAVE_CARD, this));
            } catch (PcscException e) {
                logCloseFailure(e);
            } finally {
                mLockCounter = 0;
            }
        }
        // The caller's disposition applies only to the disconnect. Failures are logged, not
        // thrown, because close declares no exceptions.
        try {
            mReader.getCard().disconnect(new Disposition(type, this));
        } catch (PcscException e) {
            logCloseFailure(e);
        }
    }

    /**
     * getCard() throws RemovedCardException undeclared, so it is told apart here: a removed card
     * is expected while closing and only logged.
     */
    private void logCloseFailure(PcscException e) {
        if (e instanceof RemovedCardException) {
            Logger.v(getClass().getName(), e::getLocalizedMessage);
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void endTransaction(Disposition.Type type) throws InternalErrorException,
            InvalidHandleException, NfcException, NotTransactedException {
        mCloseChecker.throwIfClosed();
        // Calling end without a matching begin fails here instead of driving the counter below
        // zero.
        if (mLockCounter <= 0) {
            throw new NotTransactedException("Transaction locks counter is negative");
        }
        --mLockCounter;
        // Only the outermost end unlocks, and its type decides the disposition. With the counter
        // at 2, end(RESET_CARD) lowers it to 1 without unlocking; a following end(LEAVE_CARD)
        // unlocks with LEAVE_CARD.
        if (mLockCounter == 0) {
            mReader.getCard().unlock(new Disposition(type, this));
        }
    }

    @Override
    @SneakyThrows
    public Atr getAtr() {
        mCloseChecker.throwIfClosed();
        final int state = getState();
        // If bit value 8 is set in the reader state, the ATR is refused with an undeclared
        // InvalidHandleException through @SneakyThrows.
        if ((state & 8) != 0) {
            throw new InvalidHandleException(
                    ValueMessages.hideValueInMessage(state, "Invalid state: "));
        }
        return mReader.getCard().getAtr();
    }

    @Override
    public String getName() {
        mCloseChecker.throwIfClosed();
        return mAllPcscReaderManager.getReaderName(mReader);
    }

    @Override
    public int getProtocol() {
        return mProtocol;
    }

    @Override
    public int getState() {
        mCloseChecker.throwIfClosed();
        return mReader.getState();
    }

    @Override
    public int getStatus() {
        mCloseChecker.throwIfClosed();
        //noinspection WrongConstant
        return mReader.getStatus();
    }

    /**
     * Only resets are tracked, so other state changes need no action.
     */
    @Override
    public void onReaderStateChanged(ReaderStateEvent event) {
    }

    @Override
    public void onReaderReset(PcscReader reader, Handle sourceHandle) {
        // A reset this handle caused itself does not block it.
        if (this != sourceHandle) {
            mWasReset.set(true);
        }
    }

    @Override
    public void reconnect(Disposition.Type type, ShareMode mode, int preferredProtocols) throws InternalErrorException,
            InvalidHandleException, NfcException, ProtoMismatchException,
            SharingViolationException, UnexpectedException, UnsupportedFeatureException {
        mCloseChecker.throwIfClosed();
        // The protocol cannot change on reconnect; it must lie within the new mask. For example,
        // mProtocol 1 with preferredProtocols 2 gives 0 and is rejected.
        if ((mProtocol & preferredProtocols) == 0) {
            throw new ProtoMismatchException("Protocols mismatch, mProtocol: " + mProtocol +
                    ", preferredProtocols: " + preferredProtocols);
        }
        mReader.getCard().reconnect(new Disposition(type, this), mode);
        // The flag is cleared only after reconnect returns; if reconnect throws, the handle stays
        // blocked.
        mWasReset.set(false);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) +
                " protocol: " + mProtocol + ", reader: " + mReader;
    }

    @Override
    public TransmitResult transmit(Apdu apdu, ScardIoRequest sendPci)
            throws InternalErrorException, InvalidHandleException, NfcException,
            NotTransactedException, ProtoMismatchException, ResetCardException {
        checkSendPci(sendPci);
        mCloseChecker.throwIfClosed();
        if (mWasReset.get()) {
            throw new ResetCardException("Card was reset");
        }
        // Inside an outer transaction the counter is left alone; otherwise the single exchange is
        // wrapped in its own begin and end.
        final boolean needToBeginTransaction = mLockCounter == 0;
        if (needToBeginTransaction) {
            beginTransaction();
        }
        try {
            return new TransmitResult(mReader.getCard().transmit(apdu), mReceivedPci);
        } finally {
            // The implicit transaction ends with LEAVE_CARD even when transmit throws, so the lock
            // is never left held by this call.
            if (needToBeginTransaction) {
                endTransaction(Disposition.Type.LEAVE_CARD);
            }
        }
    }
}
