/*
 * Defers building a log text until get is called. Kind 0 returns the message of a
 * BadDataBtException payload, and any other kind passes the payload as an Intent to
 * BtBondedDeviceManagerKt.onReceiveMessage.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import android.content.Intent;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;
import ru.ralvitor.shared.utility.LazyString;

public final class LazyMessage implements LazyString {
    public static final int BAD_DATA_BT_EXCEPTION = 0;

    public final int kind;
    public final Object payload;

    public LazyMessage(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String get() {
        // A payload of the wrong type fails with ClassCastException only when get runs.
        switch (kind) {
            case BAD_DATA_BT_EXCEPTION:
                return ((BadDataBtException) payload).getMessage();
            default:
                return BtBondedDeviceManagerKt.onReceiveMessage((Intent) payload);
        }
    }
}
