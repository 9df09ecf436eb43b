/*
 * Offers a static facade for building and parsing extended T=1 blocks behind the ITpduT1
 * interface, delegating every call to TpduT1ExImpl. The companion reorders arguments to fit the
 * implementation's signatures and turns an Apdu into raw bytes before it is split into I-blocks.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1
import java.nio.ByteBuffer

internal interface TpduT1Ex : ITpduT1 {
    companion object {
        const val IFSD = 512
        const val DEFAULT_IFSC = 8
        fun buildIBlocks(apdu: Apdu, parametersT1: ParametersT1) =
            TpduT1ExImpl.buildIBlocks(apdu.asBytes(), parametersT1)

        fun buildRBlock(type: ITpduT1.RBlockType, expectedIBlockSequenceNumber: Boolean) =
            TpduT1ExImpl.buildRBlock(expectedIBlockSequenceNumber, type)

        fun buildSBlock(
            type: ITpduT1.ISBlockType,
            info: ByteArray = byteArrayOf(),
            responseBit: Boolean = false
        ) = TpduT1ExImpl.buildSBlock(info, responseBit, type)

        fun parse(tpdu: ByteBuffer) = TpduT1ExImpl.parse(tpdu)
    }
}
