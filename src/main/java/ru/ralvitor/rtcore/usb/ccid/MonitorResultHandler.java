/*
 * Routes a monitor result by kind. Kind 0 casts the argument to InterruptReceiver.ReceiveResult
 * and hands it to CcidInterruptMonitor.dispatchInterruptMessage; every other kind casts it to
 * Throwable and passes it to logInterruptError.
 */
package ru.ralvitor.rtcore.usb.ccid;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;

public final class MonitorResultHandler {
	public final int kind;
	public final CcidInterruptMonitor monitor;

	public MonitorResultHandler(final CcidInterruptMonitor monitor, final int kind) {
		this.kind = kind;
		this.monitor = monitor;
	}

	public final void dispatch(final Object argument) throws CcidException {
		switch (kind) {
			case 0:
				CcidInterruptMonitor.dispatchInterruptMessage(monitor,
						(InterruptReceiver.ReceiveResult) argument);
				break;
			default:
				CcidInterruptMonitor.logInterruptError(monitor, (Throwable) argument);
				break;
		}
	}
}
