/*
 * Holds defaults for the CCID package in non-instantiable nested holders. The only one here is the
 * interrupt receiver's scheduler.
 */
package ru.ralvitor.rtcore.usb.ccid;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

final class CcidDefaults {
	private CcidDefaults() {
	}

	static final class InterruptRxDefaults {
		/**
		 * The interrupt receiver blocks in its transfer, so it runs on the I/O scheduler.
		 */
		static final Scheduler VALUE = Schedulers.io();

		private InterruptRxDefaults() {
		}
	}
}
