package ru.ralvitor.rtcore.spi.device;

import ru.ralvitor.shared.utility.LazyString;

/**
 * Same deferred message as SpiDeviceLazyString, but for messages that take no argument.
 */
public final class SpiDeviceConstantLazyString implements LazyString {
    public final int mKind; // 0 - noDevicesFound, 1 - serviceNotFound, 2 - permissionNotGranted

    public SpiDeviceConstantLazyString(int kind) {
        mKind = kind;
    }

    @Override
    public String get() {
        // Kinds other than 0 and 1 all produce the permission message.
        switch (mKind) {
            case 0:
                return SpiDeviceManagerImpl$initDevicesJob$1.noDevicesFound();
            case 1:
                return SpiDeviceManagerKt.serviceNotFound();
            default:
                return SpiDeviceManagerKt.permissionNotGranted();
        }
    }
}
