/*
 * Adds three S-block types whose PCB bits are simply their own byte values.
 */
package ru.ralvitor.rtcore.spi.tpdut1ex

import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1

/**
 * S-block types that T=1 extended adds to ITpduT1.SBlockType: the CIP request, the soft warm reset
 * and the release request.
 */
enum class SBlockTypeEx(val value: UByte) : ITpduT1.ISBlockType {
    CIP(0x04u),
    SWR(0x0Fu),
    RELEASE(0x06u);

    /**
     * ITpduT1.pcbSBlock ORs these bits with 0xC0 and any response bit.
     */
    override fun getPcbBits(): Byte = value.toByte()
}
