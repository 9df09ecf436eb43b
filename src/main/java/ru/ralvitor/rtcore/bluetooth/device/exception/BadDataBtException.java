/*
 * Message-only subclass of BtException, raised by BtTransport on a bad header, CRC, pid or packet
 * number.
 */
package ru.ralvitor.rtcore.bluetooth.device.exception;

/**
 * A frame that arrived whole but is not the expected answer (header, CRC or packet number); the
 * command may be sent again.
 */
public class BadDataBtException extends BtException {
    public BadDataBtException(String message) {
        super(message);
    }
}
