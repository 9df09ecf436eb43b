/*
 * Defers building a USB broadcast log message. Kind 0 treats the payload as an Intent, and any
 * other kind passes the payload as it is to the completion-failure formatter.
 */
package ru.ralvitor.rtcore.usb;

import android.content.Intent;

import androidx.annotation.NonNull;

import ru.ralvitor.shared.utility.LazyString;

public final class UsbBroadcastLazyString implements LazyString {
    @NonNull
    public final Object mValue;
    public final int mKind; // 0 - describeReceivedIntent, 1 - describeCompletionFailure

    public UsbBroadcastLazyString(int kind, @NonNull Object value) {
        mKind = kind;
        mValue = value;
    }

    @Override
    public String get() {
        switch (mKind) {
            case 0:
                // A non-Intent payload with kind 0 throws ClassCastException here, when the text
                // is requested, not at construction.
                return UsbDeviceManagerImplKt.describeReceivedIntent((Intent) mValue);
            default:
                return UsbDeviceManagerImplKt.describeCompletionFailure(mValue);
        }
    }
}
