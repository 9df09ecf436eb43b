/*
 * Maps a kind code to one of three fixed status messages about SPI device discovery, and builds
 * the text only when get() is called.
 */
package ru.ralvitor.rtcore.spi.device;

import ru.ralvitor.shared.utility.LazyString;

public final class SpiDeviceConstantLazyString implements LazyString {
    public final int mKind; // 0 - noDevicesFound, 1 - serviceNotFound, 2 - permissionNotGranted

    public SpiDeviceConstantLazyString(int kind) {
        mKind = kind;
    }

    @Override
    public String get() {
        // Any kind other than 0 or 1, not just 2, yields the permission message.
        switch (mKind) {
            case 0:
                return "SPI Rutokens not found";
            case 1:
                return "Ralvitor will not be reachable via SPI: SPI system service not found";
            default:
                return "Ralvitor will not be reachable via SPI: android.permission.USE_SPI is not granted";
        }
    }
}
