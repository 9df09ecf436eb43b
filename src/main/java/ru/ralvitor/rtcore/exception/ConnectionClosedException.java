/*
 * An IOException subtype, so IOException handlers also catch it.
 */
package ru.ralvitor.rtcore.exception;

import java.io.IOException;

public class ConnectionClosedException extends IOException {
    public ConnectionClosedException(String message) {
        super(message);
    }
}
