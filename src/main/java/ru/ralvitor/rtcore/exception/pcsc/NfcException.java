package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NfcException extends PcscException {
    public NfcException(String message) {
        super(PcscErrorCodes.SCARD_F_COMM_ERROR, message);
    }

    public NfcException(String message, Throwable cause) {
        super(PcscErrorCodes.SCARD_F_COMM_ERROR, message, cause);
    }

    public NfcException(Throwable cause) {
        super(PcscErrorCodes.SCARD_F_COMM_ERROR, cause);
    }
}
