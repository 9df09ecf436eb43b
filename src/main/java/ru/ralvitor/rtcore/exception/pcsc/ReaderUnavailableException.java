/*
 * Always carries SCARD_E_READER_UNAVAILABLE as its code, with a message given by the caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ReaderUnavailableException extends PcscException {
    public ReaderUnavailableException(String message) {
        super(PcscErrorCodes.SCARD_E_READER_UNAVAILABLE, message);
    }
}
