package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidParameterException extends PcscException {
    public InvalidParameterException(String message) {
        super(PcscErrorCodes.SCARD_E_INVALID_PARAMETER, message);
    }

    public InvalidParameterException(String message, Throwable cause) {
        super(PcscErrorCodes.SCARD_E_INVALID_PARAMETER, message, cause);
    }

    public InvalidParameterException(Throwable cause) {
        super(PcscErrorCodes.SCARD_E_INVALID_PARAMETER, cause);
    }
}
