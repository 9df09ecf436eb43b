/*
 * Always carries SCARD_E_INVALID_HANDLE as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidHandleException extends PcscException {
    public InvalidHandleException(String message) {
        super(PcscErrorCodes.SCARD_E_INVALID_HANDLE, message);
    }
}
