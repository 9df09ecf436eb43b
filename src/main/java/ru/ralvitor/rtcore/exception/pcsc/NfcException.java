/*
 * Wraps a cause as SCARD_F_COMM_ERROR; the message is the cause's string.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NfcException extends PcscException {
    public NfcException(Throwable cause) {
        super(PcscErrorCodes.SCARD_F_COMM_ERROR, cause);
    }
}
