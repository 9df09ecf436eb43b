/*
 * Defers building a log text until get is called and chooses the text source by kind. Any kind
 * other than the three constants falls to BtBondedDeviceManagerKt.bluetoothManagerNotFoundMessage.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import ru.ralvitor.shared.utility.LazyString;

public final class LazyLogMessage implements LazyString {
    public static final int CLOSE_SOCKET_ERROR = 1;
    public static final int BT_BONDED_DEVICE_MANAGER_BLUETOOTH_PERMISSION_MISSING = 2;
    public static final int BT_BONDED_DEVICE_MANAGER_PERMISSION_GRANTED = 0;

    public final int kind;

    public LazyLogMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final String get() {
        // For example, kind 1 (CLOSE_SOCKET_ERROR) yields BtConnection.Socket.closeErrorMessage,
        // the text logged when closing a socket fails.
        switch (kind) {
            case BT_BONDED_DEVICE_MANAGER_PERMISSION_GRANTED:
                return BtBondedDeviceManagerKt.permissionGrantedMessage();
            case CLOSE_SOCKET_ERROR:
                return BtConnection.Socket.closeErrorMessage();
            case BT_BONDED_DEVICE_MANAGER_BLUETOOTH_PERMISSION_MISSING:
                return BtBondedDeviceManagerKt.bluetoothPermissionMissingMessage();
            default:
                return BtBondedDeviceManagerKt.bluetoothManagerNotFoundMessage();
        }
    }
}
