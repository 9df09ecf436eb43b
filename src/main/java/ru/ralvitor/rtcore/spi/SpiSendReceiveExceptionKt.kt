/*
 * Throws SpiSendReceiveException if the condition is false, building the message only then.
 */
@file:JvmName("SpiSendReceiveExceptionKt")

package ru.ralvitor.rtcore.spi

inline fun checkSpiSendReceiveCondition(
    condition: Boolean,
    lazyMessage: () -> String
) {
    if (!condition) throw SpiSendReceiveException(lazyMessage())
}
