/*
 * Opens a USB connection for the stored device on each get call. Kind 0 goes through
 * CcidInterruptPcscReader and any other kind through CcidTokenPcscReader, and both call
 * UsbManager.openDevice.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.function.Supplier;

public final class ReaderSupplier implements Supplier {
	public final int kind;
	public final UsbManager manager;
	public final UsbDevice device;

	public ReaderSupplier(final UsbManager manager, final UsbDevice device, final int kind) {
		this.kind = kind;
		this.manager = manager;
		this.device = device;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				return CcidInterruptPcscReader.openDeviceConnection(manager, device);
			default:
				return CcidTokenPcscReader.openDeviceConnection(manager, device);
		}
	}
}
