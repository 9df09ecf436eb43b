/*
 * A Consumer that closes every UsbDeviceConnection handed to it. A null connection throws
 * NullPointerException.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDeviceConnection;

import java.util.function.Consumer;

/**
 * Closes a USB connection the store lets go.
 */
final class ConnectionReleaser implements Consumer<UsbDeviceConnection> {
	@Override
	public void accept(final UsbDeviceConnection usbDeviceConnection) {
		usbDeviceConnection.close();
	}
}
