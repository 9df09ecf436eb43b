/*
 * Adapts two checks to a raw java Predicate. Kind 0 applies a Kotlin function to the tested
 * object, and any other kind tests whether the tested reader belongs to the stored USB device.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class UsbFilterPredicate implements Predicate {
    public final int mKind; // 0 - testWithPredicate, 1 - isReaderOfDevice
    public final Object mValue;

    public UsbFilterPredicate(int kind, Object value) {
        mKind = kind;
        mValue = value;
    }

    @Override
    public boolean test(Object t) {
        switch (mKind) {
            case 0:
                return UsbDeviceManagerImplKt.testWithPredicate(t, (Function1) mValue);
            default:
                // Here mValue must be a UsbDevice and the tested object a UsbPcscReader; other
                // types fail with ClassCastException.
                return UsbPcscReaderManager.isReaderOfDevice((UsbDevice) mValue, (UsbPcscReader) t);
        }
    }
}
