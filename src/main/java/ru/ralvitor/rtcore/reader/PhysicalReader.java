/*
 * Low-level access to a reader. openTransmitter yields a channel that sends an APDU and returns
 * the raw response bytes. The channel is AutoCloseable, so it can be used in try-with-resources.
 */
package ru.ralvitor.rtcore.reader;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.reader.card.Apdu;

public interface PhysicalReader {
    interface Transmitter extends AutoCloseable {
        ByteBuffer transmit(final Apdu apdu)
                throws NfcException, InvalidHandleException, InternalErrorException;

        @Override
        void close() throws NfcException, InternalErrorException, ReaderUnavailableException;
    }

    Transmitter openTransmitter()
            throws InvalidHandleException, NfcException, InternalErrorException, ReaderUnavailableException;
}
