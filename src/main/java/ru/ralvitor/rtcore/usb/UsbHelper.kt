/*
 * Tells whether a USB device has at least one interface whose class, subclass and protocol are
 * exactly 11, 0 and 0; a smart card interface with any other subclass or protocol does not count.
 */
package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface

private const val CLASS = 11 // smart card device class
private const val SUBCLASS = 0
private const val PROTOCOL = 0

fun UsbDevice.hasSmartCardInterface(): Boolean {
    for (i in 0 until interfaceCount) {
        if (getInterface(i).isSmartCardInterface()) return true
    }
    return false
}

internal fun UsbInterface.isSmartCardInterface(): Boolean {
    return interfaceClass == CLASS && interfaceSubclass == SUBCLASS && interfaceProtocol == PROTOCOL
}
