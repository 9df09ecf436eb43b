/*
 * Builds and tracks CCID readers for USB interfaces, and reports readers to the base manager's
 * observers as cards come and go. makeReader picks the interrupt-driven reader when the interface
 * has an interrupt endpoint and the token reader otherwise. addReader subscribes this manager to
 * interrupt readers, so their card callbacks become notifyReaderAdded and notifyReaderRemoved. A
 * reader is announced as added only while it holds a card.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.function.Predicate;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.usb.UsbPcscReaderManager;
import ru.ralvitor.shared.utility.Logger;

public class CcidPcscReaderManager extends UsbPcscReaderManager<AbstractCcidPcscReader<?>>
		implements CcidInterruptPcscReader.CcidListener {
	public CcidPcscReaderManager(final UsbManager usbManager) {
		super(usbManager);
	}

	public static String getMakeInterruptReaderMessage() {
		return makeInterruptReaderMessage();
	}

	public static String getMakeTokenReaderMessage() {
		return makeTokenReaderMessage();
	}

	public static String getRemoveReadersErrorMessage() {
		return removeReadersErrorMessage();
	}

	private static String makeInterruptReaderMessage() {
		return "makeReader CcidInterruptPcscReader";
	}

	private static String makeTokenReaderMessage() {
		return "makeReader CcidTokenPcscReader";
	}

	private static String removeReadersErrorMessage() {
		return "Cannot close reader resources";
	}

	@Override
	public void onCardInserted(final CcidInterruptPcscReader reader) {
		notifyReaderAdded(reader);
	}

	@Override
	public void onCardRemoved(final CcidInterruptPcscReader reader) {
		notifyReaderRemoved(reader);
	}

	@Override
	public void removeReaders(final Predicate<AbstractCcidPcscReader<?>> predicate) {
		// A removed reader that still holds a card is reported as removed. A reader without a card
		// is not reported; its resources are closed instead, and a PcscException is only logged.
		for (final AbstractCcidPcscReader<?> reader : removeReadersHelper(predicate)) {
			if (reader.hasCard()) {
				notifyReaderRemoved(reader);
			} else {
				try {
					reader.closeResources();
				} catch (PcscException e) {
					Logger.i(getClass().getName(), e, new LogMessageSupplier(3));
				}
			}
		}
	}

	@Override
	public void addReader(final AbstractCcidPcscReader<?> reader) {
		// Nothing happens when addReaderHelper returns false. Interrupt readers get this manager
		// as a listener, so an interrupt reader without a card at this point is reported later
		// through onCardInserted.
		if (addReaderHelper(reader)) {
			if (reader instanceof CcidInterruptPcscReader) {
				((CcidInterruptPcscReader)reader).addCcidListener(this);
			}

			if (reader.hasCard()) {
				notifyReaderAdded(reader);
			}
		}
	}

	@Override
	public AbstractCcidPcscReader<?> makeReader(
			final UsbManager usbManager,
			final UsbDevice usbDevice,
			final UsbInterface usbInterface)
			throws InternalErrorException, InvalidHandleException, NfcException,
				   ReaderUnavailableException {
		// The first interrupt endpoint found decides. An interface with no interrupt endpoint
		// yields the token reader, whose constructor inserts the card and throws if that fails.
		for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
			if (usbInterface.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
				Logger.d(getClass().getName(), new LogMessageSupplier(4));
				return new CcidInterruptPcscReader(usbManager, usbDevice, usbInterface);
			}
		}

		Logger.d(getClass().getName(), new LogMessageSupplier(5));
		return new CcidTokenPcscReader(usbManager, usbDevice, usbInterface);
	}
}
