/*
 * Checked exception holding the integer code a client receives; either constructor sets it once
 * and getErrorCode reads it back. PcscException subclasses fill it from PcscErrorCodes.
 */
package ru.ralvitor.rtcore.exception;

/**
 * A failure that a PC/SC call reports to the client as its error code.
 */
public class ApiException extends Exception {
    private final int mErrorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public ApiException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
