/*
 * Defines the handle to a card connection through one PC/SC reader: transactions, APDU exchange,
 * reconnect, close and state queries, along with the small value types these calls use.
 * getInstance checks the requested protocol against the preferred-protocol mask and against the
 * supported set before it builds a HandleImpl, whose constructor connects the card. Share modes
 * and disposition types map to integer codes through fromValue. A Disposition pairs a disposition
 * type with the handle that asks for it. Handle extends PcscReader.StateListener so that a reader
 * can notify every handle attached to it.
 */
package ru.ralvitor.rtcore.handle;

import static java.util.Objects.requireNonNull;

import app.callbacks.PairMessages;

import java.nio.ByteBuffer;

import lombok.SneakyThrows;

import messages.ValueMessages;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;

/**
 * Интерфейс, соответствующий серверной SCARDHANDLE.
 */
public interface Handle extends PcscReader.StateListener {

    void beginTransaction() throws InternalErrorException, ResetCardException;

    void endTransaction(Disposition.Type type) throws InternalErrorException, InvalidHandleException, NfcException,
            NotTransactedException;

    void close(Disposition.Type cardDispType);

    Atr getAtr();

    String getName();

    int getProtocol();

    int getState();

    int getStatus();

    TransmitResult transmit(Apdu apdu, ScardIoRequest sendPci) throws InternalErrorException,
            InvalidHandleException, NfcException, NotTransactedException, ProtoMismatchException,
            ResetCardException;

    void reconnect(Disposition.Type cardDispType, ShareMode mode, int preferredProtocols)
            throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException,
            SharingViolationException, UnexpectedException, UnsupportedFeatureException;

    /**
     * Card share mode with integer codes 1 and 2; fromValue maps a code back to a constant.
     */
    enum ShareMode {
        EXCLUSIVE(1),
        SHARED(2);

        private final int mValue;

        ShareMode(int value) {
            mValue = value;
        }

        @SneakyThrows
        public static ShareMode fromValue(int value) {
            for (ShareMode mode : values()) {
                if (mode.mValue == value) {
                    return mode;
                }
            }
            throw new UnsupportedFeatureException(
                    ValueMessages.hideValueInMessage(value, "Unsupported card share mode: "));
        }
    }

    /**
     * Tells the card what to do when an operation ends and which handle asked for it. Both fields
     * are required, so passing null to the constructor throws NullPointerException.
     */
    class Disposition {

        public final Type value;
        /**
         * HandleImpl always passes itself here, which lets it skip reset notifications it caused
         * itself.
         */
        public final Handle sourceHandle;

        public Disposition(Type value, Handle sourceHandle) {
            this.value = requireNonNull(value);
            this.sourceHandle = requireNonNull(sourceHandle);
        }

        public enum Type {
            LEAVE_CARD(0),
            RESET_CARD(1);

            private final int mValue;

            Type(int value) {
                mValue = value;
            }

            /**
             * Same lookup as ShareMode.fromValue: 0 gives LEAVE_CARD, 1 gives RESET_CARD, and any
             * other code throws UnsupportedFeatureException without declaring it.
             */
            @SneakyThrows
            public static Type fromValue(int value) {
                for (Type type : values()) {
                    if (type.mValue == value) {
                        return type;
                    }
                }
                throw new UnsupportedFeatureException(
                        ValueMessages.hideValueInMessage(value, "Unsupported card disposition: "));
            }
        }
    }

    /**
     * Protocol-control information for a transmit. The one-argument constructor uses an empty
     * buffer, which is the only form HandleImpl accepts.
     */
    class ScardIoRequest {

        public final int protocol;
        public final ByteBuffer pciData;

        public ScardIoRequest(int protocol) {
            this(protocol, ByteBuffer.allocate(0));
        }

        public ScardIoRequest(int protocol, ByteBuffer pciData) {
            this.protocol = protocol;
            this.pciData = requireNonNull(pciData);
        }
    }

    /**
     * Response bytes of a transmit together with the received PCI. Both are required.
     */
    class TransmitResult {

        public final ByteBuffer buffer;
        public final ScardIoRequest receivedPci;

        public TransmitResult(ByteBuffer buffer, ScardIoRequest receivedPci) {
            this.buffer = requireNonNull(buffer);
            this.receivedPci = requireNonNull(receivedPci);
        }
    }

    /**
     * The mask check comes first. For example, protocol 2 with preferredProtocols 3 gives 2 & 3 =
     * 2, so it passes both checks. Protocol 2 with preferredProtocols 1 gives 0 and throws
     * ProtoMismatchException. Protocol 4 with preferredProtocols 4 passes the mask check but fails
     * the supported-protocol check with UnsupportedFeatureException.
     */
    static Handle getInstance(
            AllPcscReaderManager allPcscReaderManager,
            PcscReader reader,
            int protocol,
            Handle.ShareMode shareMode,
            int preferredProtocols
    ) throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException,
            ReaderUnavailableException, SharingViolationException, UnexpectedException,
            UnsupportedFeatureException {
        if ((preferredProtocols & protocol) == 0) {
            throw new ProtoMismatchException(PairMessages.hidePairInMessage(protocol, preferredProtocols,
                    "Protocols mismatch, protocol: ", ", preferredProtocols: "));
        }
        // Only the T=0 (1) and T=1 (2) protocols are supported
        if ((protocol != 1 && protocol != 2)) {
            throw new UnsupportedFeatureException(
                    ValueMessages.hideValueInMessage(protocol, "Unsupported card protocol: "));
        }
        // preferredProtocols is not passed on; the handle keeps only the chosen protocol.
        // Construction connects the card, so connect failures propagate from here.
        return new HandleImpl(allPcscReaderManager, reader, protocol, shareMode);
    }

}
