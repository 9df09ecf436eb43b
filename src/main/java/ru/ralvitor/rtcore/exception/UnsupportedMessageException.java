/*
 * Thrown by Method.fromCallType when no constant matches a call type.
 */
package ru.ralvitor.rtcore.exception;

public class UnsupportedMessageException extends Exception {
    public UnsupportedMessageException(String message) {
        super(message);
    }
}
