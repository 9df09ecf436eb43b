/*
 * Declares a card session: connect and disconnect with a share mode and disposition, transmit
 * APDUs, take and release a transaction with lock and unlock, reconnect, and read the ATR, reader
 * name prefix and state. Builder gathers the reader, physical reader and notifier it requires plus
 * replaceable defaults for transaction state, access mode and APDU exchange, and build hands it
 * all to CardImpl. TransactionState bundles a ReentrantLock, a Condition made from it, and locked
 * and closed flags that start false.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;

public interface Card extends AutoCloseable {
    /**
     * Narrows AutoCloseable.close to these three exceptions, so try-with-resources callers handle
     * only them.
     */
    @Override
    void close() throws InternalErrorException, NfcException, ReaderUnavailableException;

    void connect(Handle.ShareMode shareMode)
            throws InternalErrorException, InvalidHandleException, NfcException, ReaderUnavailableException, SharingViolationException, UnexpectedException, UnsupportedFeatureException;

    void disconnect(Handle.Disposition disposition)
            throws InternalErrorException, InvalidHandleException, NfcException, ReaderUnavailableException, UnexpectedException;

    ByteBuffer transmit(Apdu apdu) throws InternalErrorException, InvalidHandleException, NfcException;

    void lock() throws InternalErrorException;

    void unlock(Handle.Disposition disposition)
            throws InternalErrorException, InvalidHandleException, NfcException;

    void reconnect(Handle.Disposition postponeDisposition,
                   Handle.ShareMode changedShareMode)
            throws InternalErrorException, InvalidHandleException, NfcException, SharingViolationException, UnexpectedException, UnsupportedFeatureException;

    public Atr getAtr();

    String getReaderNamePrefix();

    int getState();

    /**
     * A caller can pass its own instance through Builder.setTransactionState instead of the fresh
     * default.
     */
    class TransactionState {
        ReentrantLock lock = new ReentrantLock();
        /**
         * The condition belongs to this lock, so await and signal on it require holding the lock.
         */
        Condition condition = lock.newCondition();

        boolean isLocked = false;
        boolean isClosed = false;
    }

    /**
     * The constructor rejects null for the three required parts, and each setter rejects null, so
     * a default can be replaced but never cleared. Setters return this for chaining.
     */
    class Builder {
        final PcscReader reader;

        final PhysicalReader physicalReader;

        final AbstractPcscReader.Notifier notifier;

        /**
         * Each builder creates its own default, so separate builders get separate transaction
         * states unless one is set.
         */
        TransactionState transactionState = new TransactionState();

        AccessMode accessMode = new AccessModeImpl();

        ApduExchange apduExchange = new ApduExchange();

        public Builder(PcscReader reader, PhysicalReader physicalReader,
                       AbstractPcscReader.Notifier notifier) {
            this.reader = Objects.requireNonNull(reader);
            this.physicalReader = Objects.requireNonNull(physicalReader);
            this.notifier = Objects.requireNonNull(notifier);
        }

        public Builder setTransactionState(TransactionState transactionState) {
            this.transactionState = Objects.requireNonNull(transactionState);
            return this;
        }

        public Builder setAccessMode(AccessMode accessMode) {
            this.accessMode = Objects.requireNonNull(accessMode);
            return this;
        }

        public Builder setApduExchange(ApduExchange apduExchange) {
            this.apduExchange = Objects.requireNonNull(apduExchange);
            return this;
        }

        /**
         * Each call creates a new CardImpl from the builder's current fields; the declared
         * exceptions come from that constructor.
         */
        public Card build()
                throws InternalErrorException, InvalidHandleException, NfcException, ReaderUnavailableException {
            return new CardImpl(this);
        }
    }
}
