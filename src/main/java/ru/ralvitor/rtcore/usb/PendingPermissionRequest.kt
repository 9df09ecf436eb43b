/*
 * Pairs a permission PendingIntent with the USB device it targets.
 */
package ru.ralvitor.rtcore.usb

import android.app.PendingIntent
import android.hardware.usb.UsbDevice

internal data class PendingPermissionRequest(val pendingIntent: PendingIntent, val usbDevice: UsbDevice)
