/*
 * Built from a message or around a cause, such as the InterruptedException that
 * BtTransport.interruptibleSleep turns into it.
 */
package ru.ralvitor.rtcore.bluetooth.device.exception;

/**
 * The RFCOMM stream failed or ended; the link has to be established again.
 */
public class BrokenStreamBtException extends BtException {
    public BrokenStreamBtException(String message) {
        super(message);
    }

    public BrokenStreamBtException(Throwable cause) {
        super(cause);
    }
}
