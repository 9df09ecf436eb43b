/*
 * Always carries SCARD_E_INVALID_VALUE as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidValueException extends PcscException {
    public InvalidValueException(String message) {
        super(PcscErrorCodes.SCARD_E_INVALID_VALUE, message);
    }
}
