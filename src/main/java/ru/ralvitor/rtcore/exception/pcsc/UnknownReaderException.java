/*
 * Always carries SCARD_E_UNKNOWN_READER as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnknownReaderException extends PcscException {
    public UnknownReaderException(String message) {
        super(PcscErrorCodes.SCARD_E_UNKNOWN_READER, message);
    }
}
