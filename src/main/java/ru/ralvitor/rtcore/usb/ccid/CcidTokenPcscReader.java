/*
 * Builds a CCID reader for an interface without an interrupt endpoint. Its connection is opened
 * through a SingleStore over ReaderSupplier kind 1, and a card is inserted in the constructor.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.shared.utility.store.SingleStore;

final class CcidTokenPcscReader extends AbstractCcidPcscReader<AbstractCcidPcscReader.CcidPhysicalReader> {
	public CcidTokenPcscReader(final UsbManager usbManager,
							   final UsbDevice usbDevice,
							   final UsbInterface usbInterface)
			throws InternalErrorException, InvalidHandleException, NfcException,
				   ReaderUnavailableException {
		super(usbDevice);

		injectPhysicalReader(new AbstractCcidPcscReader.CcidPhysicalReader(usbInterface,
				new SingleStore<>(new ReaderSupplier(usbManager, usbDevice, 1), new ConnectionReleaser())));

		// Unlike the interrupt reader, a failed insertion is not caught here, so construction
		// fails instead of leaving a reader without a card.
		insertCard();
	}

	public static UsbDeviceConnection openDeviceConnection(final UsbManager usbManager,
														   final UsbDevice usbDevice) {
		return openConnection(usbManager, usbDevice);
	}

	private static UsbDeviceConnection openConnection(
			final UsbManager usbManager,
			final UsbDevice usbDevice) {
		// UsbManager.openDevice returns null when the device cannot be opened, and that null is
		// passed on unchanged.
		return usbManager.openDevice(usbDevice);
	}
}
