/*
 * Always carries SCARD_W_REMOVED_CARD as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class RemovedCardException extends PcscException {
    public RemovedCardException(String message) {
        super(PcscErrorCodes.SCARD_W_REMOVED_CARD, message);
    }
}
