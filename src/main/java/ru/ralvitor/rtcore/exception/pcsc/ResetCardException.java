/*
 * Always carries SCARD_W_RESET_CARD as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ResetCardException extends PcscException {
    public ResetCardException(String message) {
        super(PcscErrorCodes.SCARD_W_RESET_CARD, message);
    }
}
