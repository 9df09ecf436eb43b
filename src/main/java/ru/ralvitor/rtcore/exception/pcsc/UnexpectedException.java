/*
 * Carries SCARD_E_UNEXPECTED; AccessModeImpl throws it for a card nobody holds.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnexpectedException extends PcscException {
    public UnexpectedException(String message) {
        super(PcscErrorCodes.SCARD_E_UNEXPECTED, message);
    }
}
