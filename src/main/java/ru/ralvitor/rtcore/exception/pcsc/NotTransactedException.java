/*
 * Always carries SCARD_E_NOT_TRANSACTED as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NotTransactedException extends PcscException {
    public NotTransactedException(String message) {
        super(PcscErrorCodes.SCARD_E_NOT_TRANSACTED, message);
    }
}
