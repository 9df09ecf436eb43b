/*
 * Turns a PcscErrorCodes constant into the integer that ApiException stores, so subclasses name a
 * constant instead of a number. The cause-only constructor uses String.valueOf(cause) as the
 * message, which gives the text null for a null cause rather than failing.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.exception.ApiException;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

/**
 * Base of the exceptions that carry a PC/SC return code.
 */
public abstract class PcscException extends ApiException {
    protected PcscException(PcscErrorCodes code, String message) {
        super(code.getValue(), message);
    }

    protected PcscException(PcscErrorCodes code, String message, Throwable cause) {
        super(code.getValue(), message, cause);
    }

    protected PcscException(PcscErrorCodes code, Throwable cause) {
        super(code.getValue(), String.valueOf(cause), cause);
    }
}
