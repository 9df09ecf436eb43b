/*
 * Parse helpers for SpiTransmitter that decode a block or a CIP payload and log the decoded block
 * at verbose level. On any failure they log the raw buffer as hex and rethrow the same throwable
 * unchanged.
 */
@file:JvmName("SpiTransmitterKt")

package ru.ralvitor.rtcore.spi

import java.nio.ByteBuffer
import ru.ralvitor.rtcore.spi.tpdut1ex.Cip
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.asHex

internal fun parseTpduT1Ex(tpdu: ByteBuffer): TpduT1Ex {
    try {
        return TpduT1Ex.parse(tpdu).also {
            Logger.v(SpiTransmitter::class.simpleName) { "Received TpduT1Ex ${it.type} ${it.rawTpdu.asHex()}" }
        }
    } catch (t: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { "TpduT1Ex parsing failed, buffer: ${tpdu.asHex()}" }
        throw t
    }
}

internal fun parseCip(cip: ByteBuffer): Cip {
    try {
        return Cip.parse(cip)
    } catch (t: Throwable) {
        Logger.w(SpiTransmitter::class.simpleName) { "CIP parsing failed, buffer: ${cip.asHex()}" }
        throw t
    }
}
