/*
 * Carries SCARD_E_TIMEOUT; ReaderStateMonitor.waitForEvent throws it when no event arrives.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class TimeoutException extends PcscException {
    public TimeoutException(String message) {
        super(PcscErrorCodes.SCARD_E_TIMEOUT, message);
    }
}
