/*
 * Always carries SCARD_E_UNSUPPORTED_FEATURE as its code, with a message given by the caller.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnsupportedFeatureException extends PcscException {
    public UnsupportedFeatureException(String message) {
        super(PcscErrorCodes.SCARD_E_UNSUPPORTED_FEATURE, message);
    }
}
