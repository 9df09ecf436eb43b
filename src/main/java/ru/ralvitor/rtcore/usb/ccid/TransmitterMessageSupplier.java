/*
 * Binds one CcidTransmitter and forwards both interfaces' calls to static CcidTransmitter methods
 * with that instance.
 */
package ru.ralvitor.rtcore.usb.ccid;

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1;
import ru.ralvitor.shared.utility.LazyString;

/**
 * Bound to one transmitter: as log text it describes the reader's CCID descriptor, as a sequence
 * supplier it gives the transmitter's next T=1 send sequence number.
 */
final class TransmitterMessageSupplier implements LazyString, ParametersT1.SequenceNumberSupplier {
	private final CcidTransmitter mTransmitter;

	TransmitterMessageSupplier(final CcidTransmitter transmitter) {
		mTransmitter = transmitter;
	}

	@Override
	public String get() {
		return CcidTransmitter.getDescriptorMessage(mTransmitter);
	}

	@Override
	public boolean getNextT1SequenceNumber() {
		// Each call advances the transmitter's send sequence, so it should be made once per
		// I-block sent.
		return CcidTransmitter.takeTpduT1SendSequenceNumber(mTransmitter);
	}
}
