/*
 * Reports SCARD_F_INTERNAL_ERROR whichever constructor is used; the cause-only form takes its
 * message from the cause's string through PcscException.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InternalErrorException extends PcscException {
    public InternalErrorException(String message) {
        super(PcscErrorCodes.SCARD_F_INTERNAL_ERROR, message);
    }

    public InternalErrorException(String message, Throwable cause) {
        super(PcscErrorCodes.SCARD_F_INTERNAL_ERROR, message, cause);
    }

    public InternalErrorException(Throwable cause) {
        super(PcscErrorCodes.SCARD_F_INTERNAL_ERROR, cause);
    }
}
