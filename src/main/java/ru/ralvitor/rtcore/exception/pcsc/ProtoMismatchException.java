/*
 * Always carries SCARD_E_PROTO_MISMATCH as its code, with a caller-given message.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ProtoMismatchException extends PcscException {
    public ProtoMismatchException(String message) {
        super(PcscErrorCodes.SCARD_E_PROTO_MISMATCH, message);
    }
}
