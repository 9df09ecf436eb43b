/*
 * Always carries SCARD_E_INVALID_PARAMETER as its code, with a message given by the caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidParameterException extends PcscException {
    public InvalidParameterException(String message) {
        super(PcscErrorCodes.SCARD_E_INVALID_PARAMETER, message);
    }
}
