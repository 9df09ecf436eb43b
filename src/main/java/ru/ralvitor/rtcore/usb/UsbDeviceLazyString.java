/*
 * Holds a USB device and a kind code, and produces the matching log line only when get() runs.
 * Kind 0 describes a device request, 1 gives the detached message and any other value the attached
 * message.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import ru.ralvitor.shared.utility.LazyString;

public final class UsbDeviceLazyString implements LazyString {
    @NonNull
    public final UsbDevice mUsbDevice;
    public final int mKind; // 0 - describeDeviceRequest, 1 - detached, 2 - attached

    /**
     * Unlike the sibling classes in this package, the device comes first and the kind second.
     */
    public UsbDeviceLazyString(@NonNull UsbDevice usbDevice, int kind) {
        mKind = kind;
        mUsbDevice = usbDevice;
    }

    @Override
    public String get() {
        switch (mKind) {
            case 0:
                return UsbDeviceManagerImplKt.describeDeviceRequest(mUsbDevice);
            case 1:
                return UsbPcscReaderManager.detachedMessage(mUsbDevice);
            default:
                return UsbPcscReaderManager.attachedMessage(mUsbDevice);
        }
    }
}
