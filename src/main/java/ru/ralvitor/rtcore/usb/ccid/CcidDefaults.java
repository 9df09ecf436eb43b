package ru.ralvitor.rtcore.usb.ccid;

import io.reactivex.schedulers.Schedulers;

import mc.h_2;

final class CcidDefaults {
	private CcidDefaults() {
	}

	static final class InterruptRxDefaults {
		/**
		 * The interrupt receiver blocks in its transfer, so it runs on the I/O scheduler.
		 */
		static final h_2 VALUE = new h_2(Schedulers.io());

		private InterruptRxDefaults() {
		}
	}
}
