package ru.ralvitor.rtcore.usb.ccid;

import java.util.concurrent.Callable;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;

/**
 * Adapts receive() to a raw Callable, so call() returns Object and callers cast the
 * result.
 */
public final class InterruptReceiveCallable implements Callable {
	public final InterruptReceiver receiver;

	public InterruptReceiveCallable(InterruptReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final Object call() throws CcidException {
		return receiver.receive();
	}
}
