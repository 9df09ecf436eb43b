/*
 * Carries SCARD_E_SHARING_VIOLATION; AccessModeImpl throws it when a share-mode request conflicts.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class SharingViolationException extends PcscException {
    public SharingViolationException(String message) {
        super(PcscErrorCodes.SCARD_E_SHARING_VIOLATION, message);
    }
}
