package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class TimeoutException extends PcscException {
    public TimeoutException(String message) {
        super(PcscErrorCodes.SCARD_E_TIMEOUT, message);
    }

    public TimeoutException(String message, Throwable cause) {
        super(PcscErrorCodes.SCARD_E_TIMEOUT, message, cause);
    }

    public TimeoutException(Throwable cause) {
        super(PcscErrorCodes.SCARD_E_TIMEOUT, cause);
    }
}
