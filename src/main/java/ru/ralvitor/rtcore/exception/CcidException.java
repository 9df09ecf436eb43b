/*
 * Checked exception carrying only a message, without any error code.
 */
package ru.ralvitor.rtcore.exception;

public class CcidException extends Exception {
    public CcidException(String message) {
        super(message);
    }
}
