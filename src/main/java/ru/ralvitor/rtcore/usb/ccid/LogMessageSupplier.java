/*
 * A LazyString that fetches its text from a static getter of another CCID class. The fetch happens
 * only when get() is called, and the integer kind picks the getter.
 */
package ru.ralvitor.rtcore.usb.ccid;

import ru.ralvitor.shared.utility.LazyString;

/**
 * Fixed log texts of the CCID classes, picked by kind.
 */
final class LogMessageSupplier implements LazyString {
	private final int mKind; // 0 - empty reader, 1 - TPDU blocks error, 3 - remove readers error, 4 - interrupt reader, 5 - token reader

	LogMessageSupplier(final int kind) {
		mKind = kind;
	}

	@Override
	public String get() {
		switch (mKind) {
			case 0:
				return CcidInterruptPcscReader.getEmptyReaderMessage();
			case 1:
				return CcidTransmitter.getTpduBlocksErrorMessage();
			case 3:
				return CcidPcscReaderManager.getRemoveReadersErrorMessage();
			case 4:
				return CcidPcscReaderManager.getMakeInterruptReaderMessage();
			// Kind 5 lands here, and so does every unlisted value, including 2. All of them give
			// the token reader message.
			default:
				return CcidPcscReaderManager.getMakeTokenReaderMessage();
		}
	}
}
