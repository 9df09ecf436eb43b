/*
 * Turns a kind code and one payload object into an SPI device log message when get() is called.
 * The payload's expected type depends on the kind, so a mismatched pair fails with
 * ClassCastException only at that point.
 */
package ru.ralvitor.rtcore.spi.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import ru.ralvitor.shared.utility.LazyString;
import ru.ralvitor.spi.SpiDevice;

public final class SpiDeviceLazyString implements LazyString {
    @NonNull
    public final Object mValue;
    public final int mKind; // 0 - deviceDescription, 1 - foundDevices, 2 - cannotOpenDevice

    public SpiDeviceLazyString(int kind, @NonNull Object value) {
        mKind = kind;
        mValue = value;
    }

    @Override
    public String get() {
        switch (mKind) {
            case 0:
                return "Cannot close SPI Ralvitor " + (SpiDevice) mValue;
            case 1:
                // The elements are joined with ", " through their toString, so two devices give a
                // count of 2 followed by both descriptions.
                final List<SpiDevice> devices = (List<SpiDevice>) mValue;
                return "Found " + devices.size() + " SPI Rutokens: " + TextUtils.join(", ", devices);
            default:
                return "Cannot open SPI Ralvitor " + (String) mValue;
        }
    }
}
